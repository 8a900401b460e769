/*
 * Composes versetext after passing the quotescategory tag to setScreenBackCondition; the back
 * stack entry is not read.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.utils
import com.selriren.serbianbible.view.verseeditor.versetext

class VerseTextDestination(
    private val mainActivity: MainActivity,
    private val navController: NavHostController,
) {
        @Composable
        operator fun invoke(it: NavBackStackEntry) {
            // This call goes through the imported utils object rather than the fully qualified
            // name; versetext then takes the activity before the controller.
            utils.setScreenBackCondition("quotescategory")
            versetext( mainActivity,navController)
        }
    }
