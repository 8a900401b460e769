/*
 * Renders a single image from a navigation entry. invoke sets the "ImageScreen" back condition,
 * which is the same tag ImageScreen sets, then reads the index, value and id route arguments as
 * strings and passes them to singleimage.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.image.singleimage
import com.selriren.serbianbible.view.utils

internal class ImageDownloadScreen(
    private val mainActivity: MainActivity ,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        utils.setScreenBackCondition("ImageScreen")
        // Any missing argument reaches singleimage as the four-letter text "null", not as a Kotlin
        // null.
        val index = navBackStackEntry.arguments?.getString("index").toString()
        val value = navBackStackEntry.arguments?.getString("value").toString()
        val id = navBackStackEntry.arguments?.getString("id").toString()
        singleimage(index, mainActivity, navController, value,id)
    }
}
