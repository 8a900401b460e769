/*
 * Shows the text editor destination: it passes the label "texteditor" to utils and renders
 * texteditor with the held activity and controller. It reads no arguments from the back stack
 * entry, and trace calls wrap the body only while tracing is active.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.TextQuotes.texteditor
import com.selriren.serbianbible.view.utils

internal class TextEditorRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
    private val `$dirty`: Int,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(backstackentry: NavBackStackEntry, composer: Composer, `$changed`: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -372452171,
                `$changed`,
                -1,
                "com.selriren.serbianbible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:326)",
            )
        }
        utils.setScreenBackCondition("texteditor")
        // The flags are ((`$dirty` shr 3) and 14) or 64, so `$dirty` = 0 gives 64, and `$dirty` =
        // 112 gives 14, then 14 and 14 = 14, then 78.
        texteditor(
            mainActivity = mainActivity, navController = navController,
            composer,
            `$dirty` shr 3 and 14 or 64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
