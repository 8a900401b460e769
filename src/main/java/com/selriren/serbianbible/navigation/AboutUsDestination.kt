/*
 * Composes the AboutUs screen for a navigation entry after passing the AboutUsScreen tag to
 * setScreenBackCondition; the back stack entry is accepted but never read.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.AboutUs

class AboutUsDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
        @Composable
        operator fun invoke(it: NavBackStackEntry) {
            // This sits in the composable body, so the tag is passed again on every recomposition,
            // not only when the destination is first entered.
            com.selriren.serbianbible.view.utils.setScreenBackCondition("AboutUsScreen")
            AboutUs(navController,mainActivity)
        }
    }
