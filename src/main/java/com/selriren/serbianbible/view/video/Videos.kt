/*
 * Shows video categories from the "videoCategories" content, the videos of one category as
 * thumb-and-title rows, a player screen, and the favourite videos across all categories. Videos
 * are JSON objects with "id", "title", "thumb" and "url". Routes carry a video's position, its id
 * and its category's name, and the player screen looks the category up by that name and the video
 * by id. Playing sets the global demourl and calls videoplayer, and AudioBible.player shows the
 * result.
 */
package com.selriren.serbianbible.view.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.R
import com.selriren.serbianbible.model.Content
import com.selriren.serbianbible.model.objects
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.AudioBible
import com.selriren.serbianbible.view.demourl
import com.selriren.serbianbible.view.image.action
import com.selriren.serbianbible.view.image.categoryList
import com.selriren.serbianbible.view.image.favVideos
import com.selriren.serbianbible.view.image.favouriteToggle
import com.selriren.serbianbible.view.image.favourites
import com.selriren.serbianbible.view.image.itemList
import com.selriren.serbianbible.view.videoplayer
import org.json.JSONObject

fun JSONObject.videos() = getJSONArray("videos").objects()

/**
 * optString turns a missing thumb or title into an empty string.
 */
fun rows(videos: List<JSONObject>) = videos.map { it.optString("thumb") to it.optString("title") }

@Composable
fun videocategory(navController: NavController, mainActivity: MainActivity) =
    categoryList(mainActivity, navController, "videoCategories", stringResource(R.string.pic_videos), Screen.video_show)

@Composable
fun video_show(navController: NavController, mainActivity: MainActivity, category_id: String?, category_name: String?) {
    // A null or unknown category id gives an empty list.
    val videos = Content.byId(mainActivity, "videoCategories", category_id)?.videos() ?: listOf()
    itemList(mainActivity, category_name ?: "", rows(videos)) {
        navController.navigate(Screen.video_play.with(it, videos[it].optString("id"), category_name))
    }
}

/** index: the video's place in its category; the video is found by video_id in the category named category_name1. */
@Composable
fun video_play(navController: NavController, mainActivity: MainActivity, index: String?, video_id: String?, category_name1: String?) {
    // When two categories share a name, the first one is used. No match gives an empty list, and
    // nothing is drawn.
    val videos = Content.list(mainActivity, "videoCategories").firstOrNull { it.optString("name") == category_name1 }?.videos() ?: listOf()
    // Set once from video_id (-1 if it is absent) and afterwards changed only by taps on the other
    // videos.
    val current = remember { mutableStateOf(videos.indexOfFirst { it.optString("id") == video_id }) }
    val video = videos.getOrNull(current.value) ?: return
    // The player leaves the screen (AudioBible.player releases it) before the next one is made and shown.
    val shown = remember { mutableStateOf(false) }
    // Runs whenever shown changes but acts only on false: it points demourl at the current video,
    // builds the player, then sets shown so the Box displays it.
    LaunchedEffect(shown.value) {
        if (!shown.value) {
            demourl = video.optString("url")
            videoplayer(mainActivity)
            shown.value = true
        }
    }
    // With four videos and current 1, others is [0, 2, 3], and tapping the second row makes video
    // 2 current.
    val others = videos.indices - current.value
    Column {
        Box(Modifier.fillMaxWidth().height(220.dp)) { if (shown.value) AudioBible.player() }
        Text(video.optString("title"), Modifier.padding(16.dp), fontSize = 20.sp)
        favouriteToggle(mainActivity, favVideos, video.optString("id"))
        action(R.string.pic_favourites) { navController.navigate(Screen.favvideo.with(video.optString("thumb"), video.optString("id"))) }
        itemList(mainActivity, "", rows(others.map { videos[it] }), Modifier) {
            current.value = others[it]
            shown.value = false
        }
    }
}

/** videoimage: the thumb of the video id, which is listed first. */
@Composable
fun favvideo(navController: NavController, mainActivity: MainActivity, videoimage: String, id: String) {
    // Each triple holds the position within its category, the video and the category name, which
    // is what video_play's route needs.
    val all = Content.list(mainActivity, "videoCategories").flatMap { c -> c.videos().mapIndexed { i, v -> Triple(i, v, c.optString("name")) } }
    // sortedBy { it != id } puts id first, because false sorts before true, and keeps the rest in
    // stored order: favourites [a, b, c] with id b give [b, a, c]. Ids no longer present in the
    // content are dropped.
    val list = favourites(mainActivity, favVideos).sortedBy { it != id }.mapNotNull { f -> all.firstOrNull { it.second.optString("id") == f } }
    itemList(mainActivity, stringResource(R.string.pic_favourites), rows(list.map { it.second })) {
        navController.navigate(Screen.video_play.with(list[it].first, list[it].second.optString("id"), list[it].third))
    }
}
