/*
 * Shows the text quotes editor destination, reading category id, category name and index from the
 * back stack entry and passing them, with the held activity and controller, to textquoteseditor.
 * Its argument handling matches the text quotes route, and trace start and end wrap the body only
 * while tracing is active.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.TextQuotes.textquoteseditor
import com.selriren.serbianbible.view.utils

internal class TextQuotesEditorRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
    private val `$dirty`: Int,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(backstackentry: NavBackStackEntry, composer: Composer, `$changed`: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                912610358,
                `$changed`,
                -1,
                "com.selriren.serbianbible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:331)",
            )
        }
        utils.setScreenBackCondition("textquoteseditor")
        // With ?. and toString(), a missing bundle or key gives the string "null" rather than null
        // or an exception.
        val imageCategoryId = backstackentry.arguments?.getString("imagecategoryid").toString()
        val imageCategoryName =
            backstackentry.arguments?.getString("imagecategoryname").toString()
        val index = backstackentry.arguments?.getString("index").toString()
        // The flags are ((`$dirty` shr 3) and 14) or 64; `$dirty` = 24 gives 3, then 3 and 14 = 2,
        // then 66.
        textquoteseditor(
            mainActivity = mainActivity, navController = navController,
            imageCategoryId = imageCategoryId, imageCategoryName = imageCategoryName,
            index = index,
            composer, `$dirty` shr 3 and 14 or 64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
