/*
 * Looks up one image category's picture list in the content data and shows it. A tap on an entry
 * opens the single picture route.
 */
package com.selriren.serbianbible.view.Image

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.model.Content
import com.selriren.serbianbible.model.strings
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.image.itemList

/** The pictures of a category of [key]; none for an unknown id. */
fun categoryPictures(mainActivity: MainActivity, key: String, id: String): List<String> =
    Content.byId(mainActivity, key, id)?.getJSONArray("images")?.strings() ?: listOf()

@Composable
fun images(mainActivity: MainActivity, navController: NavController, imagecategoryid: String, imagecategoryname: String) {
    val pictures = categoryPictures(mainActivity, "imageCategories", imagecategoryid)
    // Each picture pairs with an empty string. A tap gives its index, which goes to the single
    // picture route with the picture and the category id.
    itemList(mainActivity, imagecategoryname, pictures.map { it to "" }) {
        navController.navigate(Screen.singleimage.with(it, pictures[it], imagecategoryid))
    }
}
