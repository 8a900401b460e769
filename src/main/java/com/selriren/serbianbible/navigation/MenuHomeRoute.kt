/*
 * Shows the home menu destination: each call passes two labels to utils, resets the shared
 * oneTimeCall and demourl values, and hands a remembered string state to menuscreenHome. The state
 * is kept in the composer's slots, so one MutableState instance survives recompositions, while the
 * global demourl is cleared every time this body runs.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.demourl
import com.selriren.serbianbible.view.menuscreenHome
import com.selriren.serbianbible.view.oneTimeCall
import com.selriren.serbianbible.view.utils

internal class MenuHomeRoute(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
    private val `$dirty`: Int,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(backstackentry: NavBackStackEntry, composer: Composer, `$changed`: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                1247834352,
                `$changed`,
                -1,
                "com.selriren.serbianbible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:69)",
            )
        }
        utils.setScreenBackHandler("Menu")
        // This is set on every composition, not only on first entry to this destination.
        oneTimeCall = false
        utils.setScreenBackCondition("menuscreenHome")
        // Remembered string state, created once and reused across recompositions
        composer.startReplaceableGroup(-492369756)
        sourceInformation(composer, "C(remember):Composables.kt#9igjgp")
        var remembered = composer.rememberedValue()
        // Composer.Empty marks a slot that was never written, so the state is made and stored only
        // on the first pass and reused after that.
        if (remembered == Composer.Empty) {
            remembered = mutableStateOf("")
            composer.updateRememberedValue(remembered)
        }
        // Start and end must stay balanced, or later slots would be read under the wrong group.
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val playState = remembered as MutableState<String>
        demourl = ""
        println("playvalue ${playState.value}")
        // The state object itself is passed, not its string. The flags are (`$dirty` and 112) or
        // 8, so `$dirty` = 48 gives 56.
        menuscreenHome(
            navController = navController, mainActivity = mainActivity,
            demourl = playState, composer,
            `$dirty` and 112 or 8
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
