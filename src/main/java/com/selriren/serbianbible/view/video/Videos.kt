package com.selriren.serbianbible.view.video

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.composeWith
import com.selriren.serbianbible.view.EditImageViewModel

@Composable
fun videocategory(navController: NavController, mainActivity: MainActivity) { Text("videocategory") }

@Composable
fun video_show(navController: NavController, mainActivity: MainActivity, category_id: String?, category_name: String?) { Text("video_show $category_id $category_name") }

@Composable
fun video_play(navController: NavController, mainActivity: MainActivity, index: String?, video_id: String?, category_name1: String?) { Text("video_play $index $video_id $category_name1") }

@Composable
fun favvideo(navController: NavController, mainActivity: MainActivity, videoimage: String, id: String) { Text("favvideo $videoimage $id") }
