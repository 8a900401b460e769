/*
 * Shows the menu screen destination: on each invocation it passes its two labels to utils and then
 * renders menuscreen with the held controller and activity. Trace start and end calls wrap the
 * body and run only while Compose tracing is active.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.menuscreen
import com.selriren.serbianbible.view.utils

internal class MenuScreenRoute(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
    private val `$dirty`: Int,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(backstackentry: NavBackStackEntry, composer: Composer, `$changed`: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1322290706,
                `$changed`,
                -1,
                "com.selriren.serbianbible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:59)",
            )
        }
        utils.setScreenBackCondition("MenuScreen")
        utils.setScreenBackHandler("Menu")
        // The flags argument is (`$dirty` and 112) or 8; for `$dirty` = 16 that is 16 or 8 = 24.
        menuscreen(
            navController = navController, mainActivity = mainActivity, composer,
            `$dirty` and 112 or 8
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
