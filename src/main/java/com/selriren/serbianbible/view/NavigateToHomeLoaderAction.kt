/*
 * Opens the home screen at a given book, chapter and verse when invoked. It works like the chapter
 * action, but raises the loader flag before recording the chapter. The one-time flag and the book
 * and chapter numbers go to shared preferences. Navigation is then posted to the main looper with
 * a 500 ms delay.
 */
package com.selriren.serbianbible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.viewModel.BibleViewModel

class NavigateToHomeLoaderAction(
    private val menuscreenToHomeLoader: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val chapterNum: Int,
    private val bookNum: Int,
    private val navController: NavController,
    private val bibleViewModel: BibleViewModel,
    private val verseNum: String,
) : () -> Unit {

    override operator fun invoke() {
        // The loader is raised first, so it is already visible during the preference writes and
        // the delay.
        menuscreenToHomeLoader.value = true
        utils.sharedHelper.putBoolean(mainActivity, "onetimeshowhomescreen", true)
        utils.libearyChapterNo = chapterNum

        utils.sharedHelper.putInt(mainActivity, utils.booknum_key, bookNum)

        // Both numbers are written before the navigation is posted.
        utils.sharedHelper.putInt(mainActivity, utils.chapternum, chapterNum)

        // The route is assembled inside the delayed callback, so getBookname runs when the
        // navigation happens, 500 ms later.
        Handler(Looper.getMainLooper())
            .postDelayed(
                {

                    // Each segment after the first begins with " /", so bookNum 2, chapterNum 4
                    // and verseNum "7" give route + "/2 /4 /" + name + " /7".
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
