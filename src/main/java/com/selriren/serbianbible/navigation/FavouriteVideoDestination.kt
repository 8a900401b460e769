/*
 * Pulls the videoimage and id route arguments from the back stack entry, tags the screen, and
 * composes favvideo with both strings, image before id.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.video.favvideo

class FavouriteVideoDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
        @Composable
        operator fun invoke(it: NavBackStackEntry) {
            com.selriren.serbianbible.view.utils.setScreenBackCondition("videofavScreen")
            // Each !! throws when the entry has no arguments; an absent key yields the string
            // "null" through toString rather than an exception.
            val image = it.arguments!!.getString("videoimage").toString()
            val id = it.arguments!!.getString("id").toString()
            favvideo(navController, mainActivity, image, id)
        }
    }
