package com.selriren.serbianbible.view.image

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.R
import com.selriren.serbianbible.model.Content
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.utils
import java.io.OutputStream

// sharedHelper keys: one favourites list per kind (picture names, wallpaper names, video ids)
const val favImages = "favImages"
const val favWallpapers = "favWallpapers"
const val favVideos = "favVideos"
const val favQuotes = "favquotes"

fun favourites(context: Context, key: String): List<String> =
    utils.sharedHelper.getString(context, key)?.split("\n")?.filter { it.isNotEmpty() } ?: listOf()

/** Adds [value] to the favourites of [key] or takes it out; true when it is one now. */
fun toggleFavourite(context: Context, key: String, value: String): Boolean {
    val favs = favourites(context, key)
    utils.sharedHelper.putString(context, key, (if (value in favs) favs - value else favs + value).joinToString("\n"))
    return value !in favs
}

/** The list with the entry at [position] (when it is a number) first. */
fun List<String>.placedFirst(position: String): List<String> {
    val first = getOrNull(position.toIntOrNull() ?: -1)
    return sortedBy { it != first }
}

/** A picture of assets/img; null for an unknown name (the "null" of a missing argument). */
fun loadPicture(context: Context, name: String): Bitmap? =
    runCatching { BitmapFactory.decodeStream(context.assets.open("img/$name")) }.getOrNull()

/** A picture of assets/img; nothing for an unknown name (the "null" of a missing argument). */
@Composable
fun picture(mainActivity: MainActivity, name: String, modifier: Modifier = Modifier) {
    val bitmap = remember(name) { loadPicture(mainActivity, name) }
    if (bitmap != null) Image(bitmap.asImageBitmap(), name, modifier)
}

/** A title and a row per (picture or null, text); a tap gives the row's index. */
@Composable
fun itemList(mainActivity: MainActivity, title: String, rows: List<Pair<String?, String>>, modifier: Modifier = Modifier.fillMaxSize(), onClick: (Int) -> Unit) {
    LazyColumn(modifier.padding(16.dp)) {
        item { Text(title, fontSize = 22.sp) }
        itemsIndexed(rows) { i, (pic, text) ->
            Row(Modifier.fillMaxWidth().clickable { onClick(i) }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (pic != null) picture(mainActivity, pic, Modifier.size(96.dp))
                Text(text, Modifier.padding(8.dp))
            }
        }
    }
}

/** The categories of [key] under [title]; a tap opens [screen] with the category's id and name. */
@Composable
fun categoryList(mainActivity: MainActivity, navController: NavController, key: String, title: String, screen: Screen) {
    val categories = Content.list(mainActivity, key)
    itemList(mainActivity, title, categories.map { null to it.optString("name") }) {
        navController.navigate(screen.with(categories[it].optString("id"), categories[it].optString("name")))
    }
}

@Composable
fun action(text: Int, onClick: () -> Unit) = TextButton(onClick) { Text(stringResource(text)) }

/** Adds [value] to the favourites of [key] or takes it out. */
@Composable
fun favouriteToggle(context: Context, key: String, value: String) {
    val on = remember(value) { mutableStateOf(value in favourites(context, key)) }
    action(if (on.value) R.string.pic_unfavourite else R.string.pic_favourite) {
        on.value = toggleFavourite(context, key, value)
    }
}

/** One picture with its actions below it. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun pictureScreen(mainActivity: MainActivity, name: String, actions: @Composable () -> Unit) =
    Column(Modifier.fillMaxSize().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        picture(mainActivity, name, Modifier.weight(1f).fillMaxWidth())
        FlowRow { actions() }
    }

/** A new picture [name] in the device's Pictures (MediaStore), written by [write]; its Uri, or null when it could not. */
fun insertPicture(context: Context, name: String, write: (OutputStream) -> Unit): Uri? = runCatching {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, name)
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    }
    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
    context.contentResolver.openOutputStream(uri)!!.use(write)
    uri
}.getOrNull()

/** The share chooser for the picture at [uri]. */
fun sharePicture(context: Context, uri: Uri?) = context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("image/png")
    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))

/** Copies the picture into the device's Pictures (MediaStore); its Uri, or null when it could not. */
fun savePicture(mainActivity: MainActivity, name: String): Uri? =
    runCatching { mainActivity.assets.open("img/$name") }.getOrNull()?.use { input -> insertPicture(mainActivity, name) { input.copyTo(it) } }.also { utils.ToastMessage(mainActivity, mainActivity.getString(if (it == null) R.string.pic_not_saved else R.string.pic_saved)) }

/** Favourites of [key], the one at [position] (when it is a number) first; a tap gives its place and name. */
@Composable
fun favouriteList(mainActivity: MainActivity, key: String, position: String, onClick: (Int, String) -> Unit) {
    val favs = favourites(mainActivity, key)
    val list = favs.placedFirst(position)
    itemList(mainActivity, stringResource(R.string.pic_favourites), list.map { it to "" }) { onClick(favs.indexOf(list[it]), list[it]) }
}

/** index: the picture's place in the list it came from, value: its file name, id: its category's id (or "null"). */
@Composable
fun singleimage(index: String, mainActivity: MainActivity, navController: NavController, value: String, id: String) =
    pictureScreen(mainActivity, value) {
        action(R.string.pic_save) { savePicture(mainActivity, value) }
        action(R.string.pic_share) {
            val uri = savePicture(mainActivity, value)
            if (uri != null) sharePicture(mainActivity, uri)
        }
        favouriteToggle(mainActivity, favImages, value)
        action(R.string.pic_favourites) { navController.navigate(Screen.favouriteScreen.with(favourites(mainActivity, favImages).indexOf(value))) }
    }

/** position: the place in the favourites of the picture to show first. */
@Composable
fun favouriteScreen(navController: NavController, mainActivity: MainActivity, position: String) =
    favouriteList(mainActivity, favImages, position) { i, name -> navController.navigate(Screen.singleimage.with(i, name, null)) }
