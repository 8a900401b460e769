/*
 * Plays a video. invoke sets the "videoplay" back condition, takes index, video_id and
 * category_name1 from the route, and passes them to video_play with the controller and activity.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.utils
import com.selriren.serbianbible.view.video.video_play

internal class VideoPlayScreen(
    private val navController: NavHostController,
    private val mainActivity: MainActivity
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        utils.setScreenBackCondition("videoplay")
        // These values keep getString's nullable type, so video_play receives null for a missing
        // key. A missing arguments bundle throws at the !! instead.
        val index = navBackStackEntry.arguments!!.getString("index")
        val video_id = navBackStackEntry.arguments!!.getString("video_id")
        val category_name1 = navBackStackEntry.arguments!!.getString("category_name1")
        video_play(navController, mainActivity, index, video_id, category_name1)
    }
}
