/*
 * Shows the verse image destination: it reads seven string arguments from the back stack entry and
 * passes them, with the held activity and controller, to verseimage, inside trace calls that run
 * only while tracing is active. The two category values are read differently from the other five,
 * which changes what the screen receives when the bundle or a key is missing.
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
import com.selriren.serbianbible.view.verseeditor.verseimage

internal class QuotesImageRoute(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
    private val `$dirty`: Int,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(backstackentry: NavBackStackEntry, composer: Composer, `$changed`: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                1352390067,
                `$changed`,
                -1,
                "com.selriren.serbianbible.navigation.SetUpNavigation.<anonymous>.<anonymous> (SetUpNavgition.kt:297)",
            )
        }
        utils.setScreenBackCondition("quotesImage")
        // Using ?. with toString() never yields null: a missing bundle or key becomes the
        // four-character string "null", and a missing bundle does not throw here.
        val imageCategoryId =
            backstackentry.arguments?.getString("imagecategoryid").toString()
        val imageCategoryName =
            backstackentry.arguments?.getString("imagecategoryname").toString()
        // These five use !! and keep the nullable result, so a missing bundle throws
        // NullPointerException while a missing key passes null.
        val index = backstackentry.arguments!!.getString("index")
        val indexText = backstackentry.arguments!!.getString("indextext")
        val bookNum = backstackentry.arguments!!.getString("booknum")
        val chapterNum = backstackentry.arguments!!.getString("chapternum")
        val bibleViewModels = backstackentry.arguments!!.getString("BibleViewModels")
        verseimage(
            mainActivity = mainActivity, navController = navController,
            index = index,
            indexText = indexText,
            imageCategoryId = imageCategoryId,
            imageCategoryName = imageCategoryName,
            bookNum = bookNum,
            chapterNum = chapterNum,
            bibleViewModels = bibleViewModels,
            composer,
            `$dirty` shr 3 and 14 or 64
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
