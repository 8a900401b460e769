/*
 * Composes TermsandCondition for a navigation entry, ignoring its arguments, after passing the
 * termsandConditionScreen tag to setScreenBackCondition.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.TermsandCondition

/**
 * Both constructor values are forwarded unchanged to TermsandCondition, controller first and
 * activity second; nothing else is stored.
 */
class TermsAndConditionDestination(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
) {
        @Composable
        operator fun invoke(it: NavBackStackEntry) {
            com.selriren.serbianbible.view.utils.setScreenBackCondition("termsandConditionScreen")
            TermsandCondition(navController,mainActivity)
        }
    }
