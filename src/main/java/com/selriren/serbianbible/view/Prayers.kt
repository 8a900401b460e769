package com.selriren.serbianbible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity

@Composable
fun MiraclePrayers(mainActivity: MainActivity, navController: NavController) { Text("MiraclePrayers") }

@Composable
fun MiraclePrayersDetailed(mainActivity: MainActivity, navController: NavController, index: String) { Text("MiraclePrayersDetailed $index") }
