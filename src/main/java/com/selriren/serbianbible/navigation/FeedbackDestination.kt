/*
 * Composes feedback with the screenName route argument, passed on under the local name id, after
 * tagging the screen as FeedbackScreen.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.feedback

class FeedbackDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
        @Composable
        operator fun invoke(it: NavBackStackEntry) {
            com.selriren.serbianbible.view.utils.setScreenBackCondition("FeedbackScreen")
            // This throws on a missing arguments bundle because of !!, while a missing screenName
            // key becomes the text "null".
            val id = it.arguments!!.getString("screenName").toString()
            feedback(navController,mainActivity,id)
        }
    }
