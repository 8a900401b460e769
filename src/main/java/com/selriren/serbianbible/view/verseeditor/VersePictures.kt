package com.selriren.serbianbible.view.verseeditor

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.composeWith
import com.selriren.serbianbible.view.EditImageViewModel

fun quotesImagecategory(mainActivity: MainActivity, navController: NavController, index: String?, booknum: String?, chapternum: String?, BibleviewModels: String?, composer: Composer, changed: Int) =
    composeWith(composer, changed) { Text("quotesImagecategory $index $booknum $chapternum $BibleviewModels") }

fun verseimage(mainActivity: MainActivity, navController: NavController, index: String?, indexText: String?, imageCategoryId: String, imageCategoryName: String, bookNum: String?, chapterNum: String?, bibleViewModels: String?, composer: Composer, changed: Int) =
    composeWith(composer, changed) { Text("verseimage $imageCategoryId $imageCategoryName $index $indexText $bookNum $chapterNum $bibleViewModels") }

fun Imageedit(navController: NavController, mainActivity: MainActivity, index: String?, indextext: String?, viewModel: EditImageViewModel, booknum: String?, chapternum: String?, bibleviewModels: String?, composer: Composer, changed: Int) =
    composeWith(composer, changed) { Text("Imageedit $index $indextext $booknum $chapternum $bibleviewModels") }
