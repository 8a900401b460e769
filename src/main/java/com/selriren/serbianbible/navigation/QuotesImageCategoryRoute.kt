/*
 * Shows the quote image category destination, forwarding four string arguments from the back stack
 * entry, plus the held activity and controller, to quotesImagecategory. The arguments are looked
 * up inline in the call, so every recomposition rereads the bundle; trace calls wrap the body only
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
import com.selriren.serbianbible.view.utils
import com.selriren.serbianbible.view.verseeditor.quotesImagecategory

internal class QuotesImageCategoryRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
    private val `$dirty`: Int,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(backstackentry: NavBackStackEntry, composer: Composer, `$changed`: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                67327538,
                `$changed`,
                -1,
                "com.selriren.serbianbible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:282)",
            )
        }
        utils.setScreenBackCondition("quotesImagecategory")
        // Each arguments!! throws NullPointerException if the entry has no bundle, while an absent
        // key passes null. The flags value is ((`$dirty` shr 3) and 14) or 64, so `$dirty` = 16
        // gives 2, then 2 and 14 = 2, then 66.
        quotesImagecategory(
            mainActivity = mainActivity, navController = navController,
            index = backstackentry.arguments!!.getString("index"),
            booknum = backstackentry.arguments!!.getString("booknum"),
            chapternum = backstackentry.arguments!!.getString("chapternum"),
            BibleviewModels = backstackentry.arguments!!.getString("BibleViewModels"),
            composer,
            `$dirty` shr 3 and 14 or 64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
