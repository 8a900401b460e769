package com.selriren.serbianbible.view.wallpaper

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.composeWith
import com.selriren.serbianbible.view.EditImageViewModel

@Composable
fun wallpapercategory(navController: NavController, mainActivity: MainActivity) { Text("wallpapercategory") }

@Composable
fun wallpapers(mainActivity: MainActivity, navController: NavController, imagecategoryid: String, imagecategoryname: String) { Text("wallpapers $imagecategoryid $imagecategoryname") }

@Composable
fun wallpaperdownload(id: String, mainActivity: MainActivity, navController: NavController, src: String) { Text("wallpaperdownload $id $src") }

@Composable
fun wallpaperfavourite(navController: NavController, mainActivity: MainActivity, index: String) { Text("wallpaperfavourite $index") }
