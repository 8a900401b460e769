package com.selriren.serbianbible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity

@Composable
fun home(navController: NavController, mainActivity: MainActivity, book: String, chapter: String, name: String, verse: String) {
    Text("home $book $chapter $name $verse")
}
