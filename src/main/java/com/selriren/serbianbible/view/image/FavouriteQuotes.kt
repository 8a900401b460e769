package com.selriren.serbianbible.view.image

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.composeWith
import com.selriren.serbianbible.view.EditImageViewModel
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selriren.serbianbible.R
import com.selriren.serbianbible.model.Content
import com.selriren.serbianbible.view.verseeditor.QuoteRow
import com.selriren.serbianbible.view.verseeditor.QuoteTitle

/** The favourite quotes ("categoryId:quoteIndex"), the one at [index] first. */
@Composable
fun favouritequotes(navController: NavController, mainActivity: MainActivity, index: String) {
    val shown = remember { favourites(mainActivity, favQuotes) }.placedFirst(index)
    LazyColumn(Modifier.fillMaxSize()) {
        item { QuoteTitle(stringResource(R.string.quotes_favourites)) }
        if (shown.isEmpty()) item { Text(stringResource(R.string.quotes_none), Modifier.padding(16.dp)) }
        items(shown) { f ->
            val (id, i) = f.split(":")
            Content.byId(mainActivity, "quoteCategories", id)?.let { QuoteRow(mainActivity, navController, it, i.toInt()) }
        }
    }
}
