/*
 * Composes MiraclePrayersDetailed for the index route argument after tagging the screen; unlike
 * the destinations that use !!, it does not throw when arguments are absent.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.MiraclePrayersDetailed

class MiraclePrayersDetailedDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
        @Composable
        operator fun invoke(it: NavBackStackEntry) {
            com.selriren.serbianbible.view.utils.setScreenBackCondition("miracleprayerdescription")
            // With ?., a null bundle and a missing index both end as the string "null"; for
            // example, an entry with no arguments still composes the screen with id "null".
            val id = it.arguments?.getString("index").toString()
            MiraclePrayersDetailed(mainActivity, navController, id)
        }
    }
