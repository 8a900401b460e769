/*
 * Shows the video category list. invoke sets the "videocategory" back condition and then composes
 * videocategory, passing the controller and activity in the same order as the constructor
 * parameters.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.utils
import com.selriren.serbianbible.view.video.videocategory

/**
 * The constructor takes navController first.
 */
internal class VideoCategoryScreen(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        utils.setScreenBackCondition("videocategory")
        videocategory(navController, mainActivity)
    }
}
