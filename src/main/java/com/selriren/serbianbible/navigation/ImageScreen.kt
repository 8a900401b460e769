/*
 * Shows the images of one category. invoke records the "ImageScreen" back condition, reads the
 * category id and name from the route, and passes them to images along with the activity and
 * controller.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.Image.images
import com.selriren.serbianbible.view.utils

internal class ImageScreen(
    private val mainActivity: MainActivity ,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        utils.setScreenBackCondition("ImageScreen")
        // A null bundle or a missing key yields the string "null" through Any?.toString, so both
        // values are always non-null Strings.
        val imagecategoryid = navBackStackEntry.arguments?.getString("imagecategoryid").toString()
        val imagecategoryname = navBackStackEntry.arguments?.getString("imagecategoryname").toString()
        images(mainActivity, navController, imagecategoryid, imagecategoryname)
    }
}
