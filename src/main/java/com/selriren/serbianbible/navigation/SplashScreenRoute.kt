/*
 * Shows the onboarding screen for the splash destination, first passing the label "SplashScreen"
 * to utils and then rendering onboarding with the held controller and activity. Trace start and
 * end run only while tracing is active.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.onboarding
import com.selriren.serbianbible.view.utils

internal class SplashScreenRoute(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
    private val `$dirty`: Int,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(backstackentry: NavBackStackEntry, composer: Composer, `$changed`: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -37228177,
                `$changed`,
                -1,
                "com.selriren.serbianbible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:64)",
            )
        }
        utils.setScreenBackCondition("SplashScreen")
        // Unlike the two menu routes, no back handler label is set here. The flags argument is
        // (`$dirty` and 112) or 8.
        onboarding(
            navController = navController, mainActivity = mainActivity, composer,
            `$dirty` and 112 or 8
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
