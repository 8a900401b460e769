/*
 * Lists the videos of one category. invoke sets the "videoshow" back condition, reads category_id
 * and category_name from the route, and forwards them to video_show.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.utils
import com.selriren.serbianbible.view.video.video_show

internal class VideoShowScreen(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        utils.setScreenBackCondition("videoshow")
        // The !! fails with NullPointerException when there is no arguments bundle. An absent key
        // gives null, which is passed on unchanged.
        val category_id = navBackStackEntry.arguments!!.getString("category_id")
        val category_name = navBackStackEntry.arguments!!.getString("category_name")
        video_show(navController, mainActivity, category_id, category_name)
    }
}
