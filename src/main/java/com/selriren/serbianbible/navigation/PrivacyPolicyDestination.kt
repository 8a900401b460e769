/*
 * Composes Privacypolicy for a navigation entry after tagging the screen as privacyScreen; no
 * route arguments are read.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.Privacypolicy

class PrivacyPolicyDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
        @Composable
        operator fun invoke(it: NavBackStackEntry) {
            // This is called inside the composable body, so the tag is passed again on every
            // recomposition, not only on first entry.
            com.selriren.serbianbible.view.utils.setScreenBackCondition("privacyScreen")
            Privacypolicy(navController,mainActivity)
        }
    }
