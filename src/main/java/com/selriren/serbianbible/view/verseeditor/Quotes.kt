/*
 * Builds the quote screens: a list of quote categories from the "quoteCategories" content, the
 * quotes of one category, and a row per quote that opens the editor or toggles a favourite.
 * Categories are JSON objects with "id", "name" and a "quotes" array of strings. Routes carry the
 * category id, the name and a quote position. Favourites are keyed by "categoryId:position" under
 * favQuotes.
 */
package com.selriren.serbianbible.view.verseeditor

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.composeWith
import com.selriren.serbianbible.view.EditImageViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material.Button
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp
import com.selriren.serbianbible.model.Content
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.image.favQuotes
import com.selriren.serbianbible.view.image.favourites
import com.selriren.serbianbible.view.image.toggleFavourite
import com.selriren.serbianbible.view.utils
import org.json.JSONObject

@Composable
fun versetext(mainActivity: MainActivity, navController: NavController) {
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Row {
                Button({ navController.navigate(Screen.texteditor.route) }, Modifier.padding(8.dp)) { Text(stringResource(R.string.quotes_write)) }
                Button({ navController.navigate(Screen.favouritequotes.route) }, Modifier.padding(8.dp)) { Text(stringResource(R.string.quotes_favourites)) }
            }
        }
        // Each category opens textquotes at position 0, which scrolls to its first quote.
        items(Content.list(mainActivity, "quoteCategories")) { c ->
            QuoteEntry(c.optString("name")) { navController.navigate(Screen.textquotes.with(c.optString("id"), c.optString("name"), 0)) }
        }
    }
}

/** The quotes of a category, scrolled to quote [index]. */
fun textquotes(mainActivity: MainActivity, navController: NavController, imageCategoryId: String, imageCategoryName: String, index: String, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        val category = Content.byId(mainActivity, "quoteCategories", imageCategoryId)
        // Item 0 is the title, so quote n sits at list item n + 1: index "3" starts at item 4, and
        // a non-numeric index counts as 0. The initial position is only read when the state is
        // first remembered.
        LazyColumn(Modifier.fillMaxSize(), rememberLazyListState((index.toIntOrNull() ?: 0) + 1)) {
            item { QuoteTitle(imageCategoryName) }
            // An unknown category id yields only the title.
            if (category != null) items(category.getJSONArray("quotes").length()) { QuoteRow(mainActivity, navController, category, it) }
        }
    }

@Composable
internal fun QuoteTitle(text: String) =
    Text(text, Modifier.padding(16.dp), fontSize = getNonScaledSp(utils.fontsizefortoppar), fontWeight = FontWeight.Bold)

@Composable
internal fun QuoteEntry(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    Text(text, modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), fontSize = getNonScaledSp(utils.textcontent))

/** Quote [i] of [category]: a tap opens the editor, the star keeps it among the favourites. */
@Composable
internal fun QuoteRow(mainActivity: MainActivity, navController: NavController, category: JSONObject, i: Int) {
    // The key is positional, e.g. "5:2" for the third quote of category 5, so reordering a
    // category's quotes moves its stars to other quotes.
    val key = category.optString("id") + ":" + i
    // Remembered without a key: the star is read from storage once and afterwards follows only
    // what toggleFavourite returns.
    var favourite by remember { mutableStateOf(key in favourites(mainActivity, favQuotes)) }
    Row {
        QuoteEntry(category.getJSONArray("quotes").optString(i), Modifier.weight(1f)) {
            navController.navigate(Screen.textquoteseditor.with(category.optString("id"), category.optString("name"), i))
        }
        Text(if (favourite) "★" else "☆", Modifier.clickable { favourite = toggleFavourite(mainActivity, favQuotes, key) }.padding(16.dp),
            fontSize = getNonScaledSp(utils.size25))
    }
}
