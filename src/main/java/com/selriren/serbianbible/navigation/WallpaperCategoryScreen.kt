/*
 * Shows the wallpaper categories. invoke sets the "WallScreen" back condition, which
 * WallpapersScreen also sets, then composes wallpapercategory with the controller and activity.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.utils
import com.selriren.serbianbible.view.wallpaper.wallpapercategory

internal class WallpaperCategoryScreen(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    /**
     * Because invoke is an operator, a caller can use an instance like a function, as
     * screen(entry), from composable code.
     */
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        utils.setScreenBackCondition("WallScreen")
        wallpapercategory(navController,mainActivity)
    }
}
