/*
 * Opens the home screen at a given book, chapter and verse as a no-argument click callback. It
 * first records the chapter, raises the loader flag, and saves the one-time flag and the book and
 * chapter numbers to shared preferences. Navigation is then posted on the main looper after 500
 * ms. The route is built when that delayed callback runs, not when the action is invoked.
 */
package com.selriren.serbianbible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.viewModel.BibleViewModel

class NavigateToHomeChapterAction(
    private val chapterNum: Int,
    private val menuscreenToHomeLoader: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val bookNum: Int,
    private val navController: NavController,
    private val bibleViewModel: BibleViewModel,
    private val verseNum: String,
) : () -> Unit {

    override operator fun invoke() {
        utils.libearyChapterNo = chapterNum
        menuscreenToHomeLoader.value = true
        // The flag, book and chapter are saved before the navigation is posted, so they are stored
        // before the home screen opens.
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)

        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, bookNum)

        utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapterNum)

        // The loader shows for 500 ms before the navigation runs on the main thread.
        Handler(Looper.getMainLooper())
            .postDelayed(
                {

                    // With bookNum 3, chapterNum 5 and verseNum "1", the route is
                    // Screen.home.route + "/3 /5 /" + getBookname(3) + " /1"; the spaces come from
                    // the string literals.
                    navController.navigate(
                        Screen.home.route +
                            "/" + bookNum +
                            " /" + chapterNum +
                            " /" + bibleViewModel.getBookname(bookNum) +
                            " /" + verseNum
                    )
                }, 500
            )
    }
}
