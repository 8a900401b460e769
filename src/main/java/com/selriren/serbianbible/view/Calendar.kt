package com.selriren.serbianbible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity

@Composable
fun sample_calendar(mainActivity: MainActivity, navController: NavController) { Text("sample_calendar") }
