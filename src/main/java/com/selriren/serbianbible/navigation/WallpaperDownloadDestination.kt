/*
 * Reads the index and value route arguments, tags the screen as wallpapersdownloadScreen, and
 * composes wallpaperdownload, whose parameter order puts the id first and the source last.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.wallpaper.wallpaperdownload

class WallpaperDownloadDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
        @Composable
        operator fun invoke(it: NavBackStackEntry) {
            com.selriren.serbianbible.view.utils.setScreenBackCondition("wallpapersdownloadScreen")
            // Through ?. and toString, a missing bundle or a missing key becomes the string "null"
            // instead of throwing.
            val id = it.arguments?.getString("index").toString()
            val src = it.arguments?.getString("value").toString()
            wallpaperdownload(
                id,
                mainActivity,
                navController,
                src
            )

        }
    }
