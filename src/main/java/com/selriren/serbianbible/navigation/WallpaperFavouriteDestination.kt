/*
 * Composes wallpaperfavourite with the index route argument after passing the wallapaperfavScreen
 * tag to setScreenBackCondition.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.wallpaper.wallpaperfavourite

class WallpaperFavouriteDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
        @Composable
        operator fun invoke(it: NavBackStackEntry) {
            com.selriren.serbianbible.view.utils.setScreenBackCondition("wallapaperfavScreen")
            // The !! throws if the entry has no arguments; if only the index key is absent,
            // toString yields "null" and that text is passed as the id.
            val id = it.arguments!!.getString("index").toString()
            wallpaperfavourite(navController, mainActivity, id)
        }
    }
