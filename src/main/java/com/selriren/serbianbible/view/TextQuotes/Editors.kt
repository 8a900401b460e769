package com.selriren.serbianbible.view.TextQuotes

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.composeWith
import com.selriren.serbianbible.view.EditImageViewModel
import androidx.compose.runtime.*
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selriren.serbianbible.model.Content
import com.selriren.serbianbible.view.verseeditor.PictureEditor
import com.selriren.serbianbible.view.verseeditor.firstBackground

fun textquoteseditor(mainActivity: MainActivity, navController: NavController, imageCategoryId: String, imageCategoryName: String, index: String, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        val quote = Content.byId(mainActivity, "quoteCategories", imageCategoryId)?.getJSONArray("quotes")?.optString(index.toIntOrNull() ?: 0)
        PictureEditor(mainActivity, viewModel(), firstBackground(mainActivity), remember { mutableStateOf(quote.orEmpty()) }, true)
    }

fun texteditor(mainActivity: MainActivity, navController: NavController, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        PictureEditor(mainActivity, viewModel<EditImageViewModel>(), firstBackground(mainActivity), remember { mutableStateOf("") }, true)
    }
