package com.selriren.serbianbible.view

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.viewModel.BibleViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// State shared by the menu home, its banners and the reader.
var demourl = ""
var oneTimeCall = false
var baseUrl = ""
var bannerimageurl = ""
var bannerfestivalName = ""
var bannerfefivaldate = ""
var image: String? = null
var bitmapForFestivalPopup: Bitmap? = null
@OptIn(ExperimentalMaterialApi::class)
lateinit var loginpageBottom: ModalBottomSheetState
@OptIn(ExperimentalMaterialApi::class)
lateinit var modalBottomSheetStates: ModalBottomSheetState

fun checkForInternet(mainActivity: MainActivity): Boolean = mainActivity.checkForInternet()

/** Plays [demourl]: a new player in utils.exoPlayer, shown by utils.playerView. */
fun videoplayer(mainActivity: MainActivity) {
    utils.exoPlayer?.release()
    val player = ExoPlayer.Builder(mainActivity).build()
    player.setMediaItem(MediaItem.fromUri(Uri.parse(demourl)))
    player.playWhenReady = true
    utils.exoPlayer = player
    utils.playerView = PlayerView(mainActivity).also { it.player = player }
}

/** ModalBottomSheetState.animateTo is internal in Compose Material: hide for Hidden, show otherwise. */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun ModalBottomSheetState.animateTo(target: ModalBottomSheetValue) {
    if (target == ModalBottomSheetValue.Hidden) hide() else show()
}

/** The size range in which an app bar title is fitted. */
data class FontSizeRange(val min: TextUnit, val max: TextUnit, val step: TextUnit = 1.sp)

/** A tap on the reader's book name: the title is fitted anew and the book-names sheet opens. */
@OptIn(ExperimentalMaterialApi::class)
internal class DismissibleAppBarBookClick(
    private val vm: BibleViewModel,
    private val booknum: MutableState<Int>,
    private val readyToDraw: MutableState<Boolean>,
    private val fontSizeValue: MutableState<Float>,
    private val fontSizeRange: FontSizeRange,
    private val state: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val booknames: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        readyToDraw.value = false
        fontSizeValue.value = fontSizeRange.max.value
        state.value = true
        coroutineScope.launch { booknames.show() }
    }
}

@OptIn(ExperimentalMaterialApi::class)
internal fun clickAppBarTitle(
    vm: BibleViewModel,
    booknum: MutableState<Int>,
    readyToDraw: MutableState<Boolean>,
    fontSizeValue: MutableState<Float>,
    fontSizeRange: FontSizeRange,
    state: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    booknames: ModalBottomSheetState,
) = DismissibleAppBarBookClick(
    vm, booknum, readyToDraw, fontSizeValue, fontSizeRange, state, coroutineScope, booknames
).invoke()

/** A tap on the reader's chapter number: the chapter selector of the shown book opens. */
internal fun openChapterSelector(
    counter: MutableState<Boolean>,
    totalchaptercount: MutableState<Int>,
    vm: BibleViewModel,
    booknum: MutableState<Int>,
    bookTitle: MutableState<String>,
    tempbooknumber: MutableState<Int>,
) {
    totalchaptercount.value = vm.chapterCount(booknum.value)
    bookTitle.value = vm.getBookname(booknum.value)
    tempbooknumber.value = booknum.value
    counter.value = true
}

/** Composes [content] with the composer a NON-@Composable screen function is handed. */
internal fun composeWith(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
