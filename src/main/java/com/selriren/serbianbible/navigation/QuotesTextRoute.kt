/*
 * Shows the text quotes destination: it reads category id, category name and index from the back
 * stack entry and passes them, with the held activity and controller, to textquotes. The body is
 * wrapped in trace calls that run only while tracing is active.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.utils
import com.selriren.serbianbible.view.verseeditor.textquotes

internal class QuotesTextRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
    private val `$dirty`: Int,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(backstackentry: NavBackStackEntry, composer: Composer, `$changed`: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1217734991,
                `$changed`,
                -1,
                "com.selriren.serbianbible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:275)",
            )
        }
        utils.setScreenBackCondition("quotestext")
        // Because of ?. followed by toString(), none of these three throws when the bundle is
        // absent; each missing value reaches textquotes as the string "null".
        val imageCategoryId = backstackentry.arguments?.getString("imagecategoryid").toString()
        val imageCategoryName =
            backstackentry.arguments?.getString("imagecategoryname").toString()
        val index = backstackentry.arguments?.getString("index").toString()
        // The flags are ((`$dirty` shr 3) and 14) or 64; for `$dirty` = 48, 48 shr 3 = 6 and 6 and
        // 14 = 6, giving 70.
        textquotes(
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
