package com.selriren.serbianbible.view.verseeditor

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.composeWith
import com.selriren.serbianbible.view.EditImageViewModel

@Composable
fun versetext(mainActivity: MainActivity, navController: NavController) { Text("versetext") }

fun textquotes(mainActivity: MainActivity, navController: NavController, imageCategoryId: String, imageCategoryName: String, index: String, composer: Composer, changed: Int) =
    composeWith(composer, changed) { Text("textquotes $imageCategoryId $imageCategoryName $index") }
