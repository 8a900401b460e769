/*
 * Shows a favourite video. invoke sets the "videofavScreen" back condition, reads videoimage and
 * id from the route arguments, and passes both to favvideo as strings.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.utils
import com.selriren.serbianbible.view.video.favvideo

internal class VideoFavouriteScreen(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        utils.setScreenBackCondition("videofavScreen")
        // The !! throws NullPointerException when the entry has no arguments bundle. A missing key
        // in an existing bundle still becomes the text "null".
        val videoimage = navBackStackEntry.arguments!!.getString("videoimage").toString()
        val id = navBackStackEntry.arguments!!.getString("id").toString()
        favvideo(navController, mainActivity, videoimage, id)
    }
}
