package com.selriren.serbianbible.view.Image

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.composeWith
import com.selriren.serbianbible.view.EditImageViewModel

@Composable
fun images(mainActivity: MainActivity, navController: NavController, imagecategoryid: String, imagecategoryname: String) { Text("images $imagecategoryid $imagecategoryname") }
