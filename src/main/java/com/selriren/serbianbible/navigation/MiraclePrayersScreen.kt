/*
 * Shows the miracle prayers home screen. invoke sets the "miracleprayerhome" back condition and
 * then composes MiraclePrayers with the activity and controller.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.MiraclePrayers
import com.selriren.serbianbible.view.utils

internal class MiraclePrayersScreen(
    private val mainActivity: MainActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Composable bodies can run again on recomposition, so this tag is set again each time,
        // always before the content is composed.
        utils.setScreenBackCondition("miracleprayerhome")
        MiraclePrayers(mainActivity, navController)
    }
}
