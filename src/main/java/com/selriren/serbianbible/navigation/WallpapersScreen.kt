/*
 * Shows the wallpapers of one category. invoke sets the "WallScreen" back condition, the same tag
 * WallpaperCategoryScreen uses, reads the category id and name from the route, and passes them to
 * wallpapers.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.utils
import com.selriren.serbianbible.view.wallpaper.wallpapers

internal class WallpapersScreen(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        utils.setScreenBackCondition("WallScreen")
        // Either value becomes the text "null" when the bundle or the key is missing, so
        // wallpapers never receives a Kotlin null here.
        val imagecategoryid = navBackStackEntry.arguments?.getString("imagecategoryid").toString()
        val imagecategoryname = navBackStackEntry.arguments?.getString("imagecategoryname").toString()
        wallpapers(mainActivity, navController, imagecategoryid,imagecategoryname)
    }
}
