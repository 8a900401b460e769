/*
 * Renders the favourites screen from a navigation back-stack entry. invoke sets the "FavScreen"
 * back condition, reads the "position" route argument and passes it to favouriteScreen with the
 * controller and activity.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.image.favouriteScreen
import com.selriren.serbianbible.view.utils

internal class FavouriteScreen(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        utils.setScreenBackCondition("FavScreen")
        // If the arguments bundle or the key is absent, Any?.toString turns the null into the text
        // "null", so favouriteScreen always receives a non-null String.
        val position = navBackStackEntry.arguments?.getString("position").toString()
        favouriteScreen(navController, mainActivity,position)
    }
}
