/*
 * Carries one verse from a list of background categories, through a three-column grid of that
 * category's pictures, to an editor that lays the verse text and its reference over the chosen
 * picture. The verse number, book, chapter and text travel as route strings through every step.
 * PictureEditor keeps the text in a MutableState owned by the caller and reads size, vertical
 * position and colour from EditImageViewModel. That view model's draw renders the bitmap that is
 * saved as PNG through insertPicture or shared with sharePicture.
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
import android.graphics.Bitmap
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.*
import androidx.compose.foundation.lazy.items
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.*
import com.selriren.serbianbible.R
import com.selriren.serbianbible.model.Content
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.Image.categoryPictures
import com.selriren.serbianbible.view.image.insertPicture
import com.selriren.serbianbible.view.image.loadPicture
import com.selriren.serbianbible.view.image.sharePicture
import com.selriren.serbianbible.view.utils
import com.selriren.serbianbible.viewModel.BibleViewModel

/** A verse for a picture (index: its number, BibleviewModels: its text): the background categories. */
fun quotesImagecategory(mainActivity: MainActivity, navController: NavController, index: String?, booknum: String?, chapternum: String?, BibleviewModels: String?, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                // With booknum "0", chapternum "2" and index "5", the title is the first book's
                // name followed by " 3:5".
                QuoteTitle(verseReference(mainActivity, index, booknum, chapternum))
                Text(BibleviewModels.orEmpty(), Modifier.padding(16.dp, 0.dp))
            }
            items(Content.list(mainActivity, "verseBackgrounds")) { c ->
                QuoteEntry(c.optString("name")) {
                    // The null fills indexText; the verse number, book, chapter and text are
                    // passed on unchanged so the grid can forward them to the editor.
                    navController.navigate(Screen.verseimage.with(c.optString("id"), c.optString("name"), index, null, booknum, chapternum, BibleviewModels))
                }
            }
        }
    }

fun verseimage(mainActivity: MainActivity, navController: NavController, index: String?, indexText: String?, imageCategoryId: String, imageCategoryName: String, bookNum: String?, chapterNum: String?, bibleViewModels: String?, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        Column {
            QuoteTitle(imageCategoryName)
            LazyVerticalGrid(GridCells.Fixed(3)) {
                items(categoryPictures(mainActivity, "verseBackgrounds", imageCategoryId)) { name ->
                    val bitmap = remember(name) { loadPicture(mainActivity, name)!! }
                    Image(bitmap.asImageBitmap(), name, Modifier.padding(4.dp).fillMaxWidth().clickable {
                        navController.navigate(Screen.Imageedit.with(index, name, bookNum, chapterNum, bibleViewModels))
                    })
                }
            }
        }
    }

fun Imageedit(navController: NavController, mainActivity: MainActivity, index: String?, indextext: String?, viewModel: EditImageViewModel, booknum: String?, chapternum: String?, bibleviewModels: String?, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        // Remembered once, so recompositions keep the composed text: the verse text, a line break,
        // then the reference.
        val text = remember { mutableStateOf(bibleviewModels + "\n" + verseReference(mainActivity, index, booknum, chapternum)) }
        // indextext is handed to PictureEditor as the background picture's name. editable is
        // false, so the verse can only be styled, not retyped.
        PictureEditor(mainActivity, viewModel, indextext.toString(), text, false)
    }

/** booknum and chapternum count from 0, the verse number is shown as given. */
private fun verseReference(mainActivity: MainActivity, index: String?, booknum: String?, chapternum: String?) =
    BibleViewModel(mainActivity).getBookname(booknum?.toIntOrNull() ?: 0) + " " + ((chapternum?.toIntOrNull() ?: 0) + 1) + ":" + index

/**
 * Needs at least one background category with at least one image; otherwise the indexing throws.
 */
internal fun firstBackground(mainActivity: MainActivity) =
    Content.list(mainActivity, "verseBackgrounds")[0].getJSONArray("images").getString(0)

/**
 * ARGB ints for Color(Int). The tapped one is stored in vm.color, and each swatch is labelled with
 * its eight hex digits for accessibility.
 */
private val colors = listOf(-1, -0x1000000, -0x100, -0x10000, -0xffff01)

/** [text] on the picture [background] as [vm] sizes, colours and places it; saved to MediaStore or shared. */
@Composable
internal fun PictureEditor(mainActivity: MainActivity, vm: EditImageViewModel, background: String, text: MutableState<String>, editable: Boolean) {
    val bitmap = remember(background) { loadPicture(mainActivity, background)!! }
    // Writes a PNG of vm.draw's rendering to the stream insertPicture supplies, under a name made
    // unique by the current millisecond. The quality of 100 is ignored for lossless PNG. Only a
    // save that returns a uri shows the saved toast.
    val save = { share: Boolean ->
        val uri = insertPicture(mainActivity, "quote" + System.currentTimeMillis() + ".png") {
            vm.draw(bitmap, text.value).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        if (share) sharePicture(mainActivity, uri)
        else if (uri != null) utils.ToastMessage(mainActivity, mainActivity.getString(R.string.quotes_saved))
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Keeps the preview in the picture's proportions: a 1080×1920 bitmap gives 0.5625, so the
        // 240 dp box is about 427 dp tall.
        Box(Modifier.width(240.dp).aspectRatio(bitmap.width / bitmap.height.toFloat())) {
            Image(bitmap.asImageBitmap(), background, Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
            // The vertical bias position * 2 - 1 maps the 0..1 slider to -1..1: 0 puts the text at
            // the top, 0.5 in the middle and 1 at the bottom.
            Text(text.value, Modifier.align(BiasAlignment(0f, vm.position * 2 - 1)).padding(12.dp, 0.dp),
                Color(vm.color), vm.textSize.sp, textAlign = TextAlign.Center)
        }
        if (editable) TextField(text.value, { text.value = it }, Modifier.fillMaxWidth().padding(0.dp, 8.dp))
        Text(stringResource(R.string.quotes_size))
        // Text size is limited to 12..40 sp. The position slider below keeps the default 0..1
        // range that the preview's bias expects.
        Slider(vm.textSize, { vm.textSize = it }, valueRange = 12f..40f)
        Text(stringResource(R.string.quotes_position))
        Slider(vm.position, { vm.position = it })
        Row {
            colors.forEach { c ->
                Box(Modifier.padding(4.dp).size(32.dp).background(Color(c)).border(1.dp, Color.Gray)
                    .clickable { vm.color = c }.semantics { contentDescription = "%08X".format(c) })
            }
        }
        Row {
            Button({ save(false) }, Modifier.padding(8.dp)) { Text(stringResource(R.string.quotes_save)) }
            Button({ save(true) }, Modifier.padding(8.dp)) { Text(stringResource(R.string.quotes_share)) }
        }
    }
}
