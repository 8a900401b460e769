package com.selriren.serbianbible.view.TextQuotes

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.composeWith
import com.selriren.serbianbible.view.EditImageViewModel

fun textquoteseditor(mainActivity: MainActivity, navController: NavController, imageCategoryId: String, imageCategoryName: String, index: String, composer: Composer, changed: Int) =
    composeWith(composer, changed) { Text("textquoteseditor $imageCategoryId $imageCategoryName $index") }

fun texteditor(mainActivity: MainActivity, navController: NavController, composer: Composer, changed: Int) =
    composeWith(composer, changed) { Text("texteditor") }
