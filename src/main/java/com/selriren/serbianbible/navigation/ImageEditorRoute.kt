/*
 * Renders the image editor screen as a navigation destination. When invoked with a back stack
 * entry, it passes the label "Imageeditor" to utils, pulls five string arguments out of the entry
 * and hands them to Imageedit along with the held controller, activity and view model. The body
 * sits between matching trace start and end calls, which run only while Compose tracing is active.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.EditImageViewModel
import com.selriren.serbianbible.view.utils
import com.selriren.serbianbible.view.verseeditor.Imageedit

internal class ImageEditorRoute(
    private val navController: NavHostController,
    private val mainActivity: MainActivity,
    private val viewModel: EditImageViewModel,
    private val `$dirty`: Int,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(backstackentry: NavBackStackEntry, composer: Composer, `$changed`: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1657514700,
                `$changed`,
                -1,
                "com.selriren.serbianbible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:310)",
            )
        }
        utils.setScreenBackCondition("Imageeditor")
        // The !! throws NullPointerException if the entry carries no arguments bundle, while a
        // missing key yields null, which is passed on as is.
        val index = backstackentry.arguments!!.getString("index")
        val indexText = backstackentry.arguments!!.getString("indextext")
        val bookNum = backstackentry.arguments!!.getString("booknum")
        val chapterNum = backstackentry.arguments!!.getString("chapternum")
        val bibleViewModels = backstackentry.arguments!!.getString("BibleViewModels")
        // The last argument is (`$dirty` and 112) or 32776, since infix and/or group left to
        // right; for `$dirty` = 48 that is 48 or 32776 = 32824.
        Imageedit(
            navController = navController,
            mainActivity = mainActivity,
            index = index,
            indextext = indexText,
            viewModel = viewModel,
            booknum = bookNum,
            chapternum = chapterNum,
            bibleviewModels = bibleViewModels,
            composer,
            `$dirty` and 112 or 32776
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
