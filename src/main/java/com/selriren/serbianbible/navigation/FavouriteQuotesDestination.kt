/*
 * Reads the index route argument from the back stack entry, tags the screen as FavScreen, and
 * composes favouritequotes with that id.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.image.favouritequotes

class FavouriteQuotesDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
        @Composable
        operator fun invoke(it: NavBackStackEntry) {
            com.selriren.serbianbible.view.utils.setScreenBackCondition("FavScreen")
            // The !! throws if the entry has no arguments bundle; a missing index key gives null,
            // which toString turns into the text "null".
            val id = it.arguments!!.getString("index").toString()
            favouritequotes(navController, mainActivity, id)
        }
    }
