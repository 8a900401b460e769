/*
 * Composes sample_calendar for a navigation entry after tagging it as CalendarScreen; the entry
 * itself carries nothing this destination reads.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.sample_calendar

/**
 * This takes the activity before the controller, the reverse of several sibling destinations, so
 * positional callers must keep this order.
 */
class CalendarDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
        @Composable
        operator fun invoke(it: NavBackStackEntry) {
            com.selriren.serbianbible.view.utils.setScreenBackCondition("CalendarScreen")
            sample_calendar(mainActivity,navController)
        }
    }
