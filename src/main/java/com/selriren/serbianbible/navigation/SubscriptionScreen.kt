/*
 * Shows the subscription screen. invoke sets the "subscription" back condition, then composes
 * subscription with only the activity, because this screen takes no controller.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.subscription
import com.selriren.serbianbible.view.utils

internal class SubscriptionScreen(private val mainActivity: MainActivity) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        utils.setScreenBackCondition("subscription")
        subscription(mainActivity)
    }
}
