package com.selriren.serbianbible.view.image

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.composeWith
import com.selriren.serbianbible.view.EditImageViewModel

@Composable
fun favouritequotes(navController: NavController, mainActivity: MainActivity, index: String) { Text("favouritequotes $index") }
