/*
 * Drives the Bible reader screen. home parses the route arguments and remembers one Reader, whose
 * Screen nests six bottom sheets around the verse list and its overlays. Reader keeps all reader
 * state as Compose state. go and step move between chapters and persist the position, while the
 * bar, the sheets and the overlays read and write those same fields. Verse selection, sharing,
 * theme, fonts and listening all pass through this shared state. A nested-scroll connection slides
 * the app bar away as the list scrolls. User changes are written to sharedHelper at once and read
 * back when a Reader is built.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.selriren.serbianbible.view

import android.content.Intent
import android.net.Uri
import android.speech.tts.TextToSpeech
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.lazy.grid.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.*
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.*
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.font.*
import androidx.compose.ui.unit.*
import androidx.core.graphics.toColorInt
import androidx.navigation.NavController
import com.google.accompanist.pager.*
import com.selriren.serbianbible.*
import com.selriren.serbianbible.R
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.utils.Companion.sharedHelper
import com.selriren.serbianbible.viewModel.BibleViewModel
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.*

@Composable
fun home(navController: NavController, mainActivity: MainActivity, book: String, chapter: String, name: String, verse: String) {
    utils.setScreenBackCondition("home")
    // Reader reads these five states by position: 0 books, 1 font, 2 share, 3 audio, 4 text to
    // speech. The settings sheet uses modalBottomSheetStates instead, so it is not among them.
    val sheets = List(5) { rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true) }
    val scope = rememberCoroutineScope()
    // Remembered with no keys, so new arguments in the same composition keep the first Reader.
    // Non-numeric arguments become 0.
    val r = remember {
        Reader(mainActivity, navController, book.toIntOrNull() ?: 0, chapter.toIntOrNull() ?: 0, verse.toIntOrNull() ?: 0, sheets, scope)
    }
    // Runs once, when home enters composition.
    LaunchedEffect(Unit) { hideModalStates() }
    r.Screen()
}

/** The reader's states, shared by its bar, its sheets and SettingButtonAction. */
internal class Reader(
    val mainActivity: MainActivity, val nav: NavController, book: Int, chapter: Int, verse: Int,
    sheets: List<ModalBottomSheetState>, val scope: CoroutineScope,
) {
    val bible = BibleViewModel(mainActivity)
    val booknum = st(book)
    val chapernum = st(chapter)
    /**
     * The verse argument counts from 1 while list items count from 0. Verse 5 starts the list at
     * item 4, and 0 or a negative verse starts at item 0.
     */
    val list = LazyListState((verse - 1).coerceAtLeast(0))
    val booknames = sheets[0]
    val fontSheet = sheets[1]
    val shareSheet = sheets[2]
    val audioSheet = sheets[3]
    val ttsSheet = sheets[4]
    val pager = PagerState()
    val selected = mutableStateListOf<Int>()
    val playing = st(false)
    var tts: TextToSpeech? = null
    val darkMode = st(sharedHelper.getBoolean(mainActivity, utils.dark))
    val theme = st<String?>(sharedHelper.getString(mainActivity, utils.theme) ?: "#5287FF")
    /**
     * Resource ids for the 22 colour names, in picker order: theme, theme1 to theme19, purp and
     * reset.
     */
    val themeColors = (listOf("theme") + (1..19).map { "theme$it" } + "purp" + "reset")
        .map { mainActivity.resources.getIdentifier(it, "color", mainActivity.packageName) }
    /**
     * In dark mode the status bar is black. Otherwise it takes the first picker colour whose hex
     * equals the stored theme, and falls back to theme20 when none match.
     */
    val themeStatusbar = st(if (darkMode.value) R.color.black else themeColors.firstOrNull { hex(it) == theme.value } ?: R.color.theme20)
    val themeOpen = st(false)
    val hour = st(0)
    val minutes = st(0)
    val timestamp = st(0L)
    val rateUs = st(false)
    val sharePrefValue = st<String?>(sharedHelper.getString(mainActivity, utils.fontis) ?: "Euphemia")
    val fontFamily = st<FontFamily?>(fontOf(sharePrefValue.value))
    /**
     * Text size, letter spacing and line height start from the same keys that FontSheet writes. An
     * absent or unparsable string gives the utils default.
     */
    val sliderPosition = st(stored("textsize", utils.textcontent))
    val fontSpacing = st(stored("font_space", utils.letterlinespacing))
    val lineHeight = st(stored("letterspace", utils.lineHightspacing))
    val intent = Intent()
    val readyToDraw = st(true)
    val fontSizeValue = st(25f)
    val fontSizeRange = FontSizeRange(12.sp, 25.sp)
    val state = st(false)
    val counter = st(false)
    val totalchaptercount = st(0)
    val bookTitle = st("")
    val tempbooknumber = st(0)
    val isRotated = st(false)
    val isEnabled = st(true)
    val settingSheetOpened = st(false)
    val popUp = MutableTransitionState(false)
    val searching = st(false)
    val query = st("")
    val barHeight = st(0f)
    val barOffset = st(0f)
    /**
     * Moves the bar by each pre-scroll delta, clamped between fully hidden (-barHeight) and fully
     * shown (0). It returns zero, so the list still gets the whole scroll. With barHeight 150 px,
     * a -40 px scroll gives -40, a further -200 stops at -150, and +60 then brings it to -90.
     */
    val collapse = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            barOffset.value = (barOffset.value + available.y).coerceIn(-barHeight.value, 0f)
            return Offset.Zero
        }
    }

    /**
     * Parsed on every read, so theme must hold a colour string that toColorInt accepts; the hex
     * strings ThemePicker stores are such strings.
     */
    val bar get() = Color(if (darkMode.value) "#000000".toColorInt() else theme.value!!.toColorInt())
    val fg get() = if (darkMode.value) Color.White else Color.Black

    /**
     * Drops alpha and formats the colour as # plus six lowercase hex digits, so an opaque
     * 0xFF336699 gives #336699.
     */
    fun hex(color: Int) = "#%06x".format(mainActivity.getColor(color) and 0xffffff)
    fun stored(key: String, default: Float) = sharedHelper.getString(mainActivity, key)?.toFloatOrNull() ?: default
    /**
     * Builds a fresh SettingButtonAction for row i on each call, and SettingSheet invokes the
     * result straight away.
     */
    fun row(i: Int) = SettingButtonAction(
        i, intent, darkMode, mainActivity, themeStatusbar, theme, scope, themeOpen, hour, minutes, timestamp, sharePrefValue, fontFamily,
        sliderPosition, fontSpacing, lineHeight, nav, rateUs, modalBottomSheetStates, fontSheet
    )

    /** Shows chapter [c] of book [b] from verse [v] (all from 0) and stores it as the last read. */
    fun go(b: Int, c: Int, v: Int = 0) {
        booknum.value = b
        chapernum.value = c
        // Selection indices belong to the old chapter, so they are dropped before the new verses
        // show.
        selected.clear()
        sharedHelper.putInt(mainActivity, utils.booknum_key, b)
        sharedHelper.putInt(mainActivity, utils.chapternum, c)
        // Scrolling suspends, so it is launched rather than awaited, and go returns before the
        // list reaches verse v.
        scope.launch { list.scrollToItem(v) }
    }

    /** The previous (-1) or next (1) chapter, across books. */
    fun step(d: Int) {
        var b = booknum.value
        var c = chapernum.value + d
        // Crossing a chapter edge changes book. From book 3 chapter 0, d = -1 moves to the last
        // chapter of book 2. Past the last chapter of a book, d = 1 moves to chapter 0 of the next
        // book.
        if (c < 0) c = bible.chapterCount(--b) - 1 else if (c >= bible.chapterCount(b)) { b++; c = 0 }
        // A move before the first book or past the last leaves the position unchanged.
        if (b in 0 until bible.bookCount) go(b, c)
    }

    @Composable
    fun Screen() {
        // The pairs nest in this order: the book sheet is outermost, the speech sheet innermost,
        // and the reader sits inside them all.
        Sheets(sheet(booknames) { BookSheet() }, sheet(modalBottomSheetStates) { SettingSheet() }, sheet(fontSheet) { FontSheet() },
            sheet(shareSheet) { ShareSheet() }, sheet(audioSheet) { AudioSheet() }, sheet(ttsSheet) { SpeechSheet() }) {
            Box(Modifier.fillMaxSize().background(if (darkMode.value) Color.Black else Color.White).nestedScroll(collapse)) {
                // The list's top padding follows the visible part of the bar. A 168 px bar offset
                // by -68 px pads 100 px, converted to dp.
                val top = with(LocalDensity.current) { (barHeight.value + barOffset.value).toDp() }
                LazyColumn(state = list, contentPadding = PaddingValues(top = top)) {
                    // Reads booknum and chapernum, so go and step refill the list through
                    // recomposition. A tap toggles a row: remove returns false for an unselected
                    // index, which is then added.
                    itemsIndexed(bible.verses(booknum.value, chapernum.value)) { i, v ->
                        Row(Modifier.background(if (i in selected) bar.copy(.3f) else Color.Transparent)
                            .clickable { if (!selected.remove(i)) selected += i }.padding(12.dp, 6.dp)) {
                            if (i in selected) CheckIcon()
                            Text(
                                "${i + 1}. $v", Modifier.fillMaxWidth(), fg, sliderPosition.value.sp, fontFamily = fontFamily.value,
                                letterSpacing = fontSpacing.value.sp, lineHeight = lineHeight.value.sp
                            )
                        }
                    }
                    // The trailing row holds the previous and next arrows. The weighted < pushes >
                    // to the right edge.
                    item {
                        Row(Modifier.fillMaxWidth().padding(16.dp)) {
                            Text("<", Modifier.weight(1f).clickable { step(-1) }, fg, 24.sp)
                            Text(">", Modifier.clickable { step(1) }, fg, 24.sp)
                        }
                    }
                }
                // Each overlay comes after the list in the Box, so a later one draws over an
                // earlier one. The theme picker covers search, which covers the chapter selector
                // and the bar.
                AppBar()
                if (counter.value) ChapterSelector()
                if (searching.value) Search()
                if (themeOpen.value) ThemePicker()
                RateUs()
                // The player box shows while playing is true, and its close icon only clears that
                // flag.
                if (playing.value) Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(160.dp), Alignment.TopEnd) {
                    AudioBible.player()
                    BarIcon("close", { playing.value = false }) { AudioBible.closeIcon() }
                }
                // Shuts the speech engine down when the reader leaves composition. tts is created
                // lazily in AudioSheet, so it may still be null here.
                DisposableEffect(Unit) { onDispose { tts?.shutdown() } }
                val statusBar = mainActivity.getColor(themeStatusbar.value)
                // The colour is resolved during composition and applied after each successful
                // recomposition, so theme and dark-mode changes reach the status bar.
                SideEffect { mainActivity.window.statusBarColor = statusBar }
            }
        }
    }

    @Composable
    fun BoxScope.AppBar() {
        // The measured height in pixels goes, with barHeight, to DismissibleAppBarHeightSetter. It
        // is the height of the whole Column, so it includes the search popup while that shows.
        Column(Modifier.align(Alignment.TopEnd).offset { IntOffset(0, barOffset.value.roundToInt()) }
            .onSizeChanged { DismissibleAppBarHeightSetter(barHeight)(it.height.toFloat()) }) {
            Row(Modifier.fillMaxWidth().height(56.dp).background(bar).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // While any verse is selected, the bar becomes the selection bar, and return@Row
                // skips the normal controls below.
                if (selected.isNotEmpty()) {
                    Box(Modifier.weight(1f)) {
                        with(DismissibleAppBarTitle(bible, booknum, darkMode, readyToDraw, fontSizeValue, fontSizeRange, state, scope, booknames)) {
                            invoke()
                        }
                    }
                    SelectionBarFirstSlot()
                    SelectionBarSecondSlot()
                    SelectionBarThirdSlot()
                    BarIcon("share", DismissibleAppBarSheetAction(scope, pager, shareSheet)) { ShareIcon() }
                    return@Row
                }
                Box(Modifier.weight(1f)) {
                    // The cast is unchecked and only changes the declared type. theme's value is
                    // non-null from its default and from ThemePicker's writes.
                    @Suppress("UNCHECKED_CAST")
                    DismissibleAppBarContent(
                        mainActivity, darkMode, theme as MutableState<String>, bible, booknum, readyToDraw, fontSizeValue, fontSizeRange,
                        state, scope, booknames, chapernum, counter, totalchaptercount, bookTitle, tempbooknumber
                    )
                }
                // Hidden while playing is true; the player's close icon brings it back.
                if (!playing.value) BarIcon("play", { scope.launch { audioSheet.show() } }) { PlayIcon() }
                // Rotation and enabling come from isRotated and isEnabled, which
                // DismissibleAppBarRotateAction receives and the effect below restores.
                Box(Modifier.rotate(if (isRotated.value) 90f else 0f)) {
                    BarIcon("settings", DismissibleAppBarRotateAction(isRotated, isEnabled, settingSheetOpened, scope, modalBottomSheetStates), isEnabled.value) {
                        SettingIcon()
                    }
                }
                BarIcon("more", HomePopUpToggle(popUp)) { MoreIcon() }
            }
            AnimatedVisibility(popUp, Modifier.align(Alignment.End)) {
                Box(Modifier.background(bar).padding(6.dp)) {
                    BarIcon("search", { popUp.targetState = false; searching.value = true }) { SearchIcon() }
                }
            }
        }
        // Keyed on the settings sheet's visibility, so it reruns on each change. Once the sheet is
        // hidden, the icon turns back and is enabled again, however the sheet was closed.
        LaunchedEffect(modalBottomSheetStates.isVisible) {
            if (!modalBottomSheetStates.isVisible) { isRotated.value = false; isEnabled.value = true }
        }
    }

    @Composable
    fun ColumnScope.BookSheet() {
        LazyColumn {
            items(bible.bookCount) { i ->
                Text(bible.getBookname(i), Modifier.fillMaxWidth().clickable {
                    // The book index passes through BookPickerBookNumber before go. The chapter is
                    // 0, and the verse defaults to 0.
                    go(BookPickerBookNumber(i), 0)
                    scope.launch { hideBookNamesSheet(booknames) }
                }.padding(16.dp))
            }
        }
    }

    /**
     * Covers the screen while counter is true. bookTitle, totalchaptercount and tempbooknumber are
     * the states handed to DismissibleAppBarContent in AppBar.
     */
    @Composable
    fun ChapterSelector() = Column(Modifier.fillMaxSize().background(Color.White)) {
        Text(bookTitle.value, Modifier.fillMaxWidth().background(bar).clickable { counter.value = false }.padding(16.dp), Color.White)
        LazyVerticalGrid(GridCells.Adaptive(56.dp)) {
            // Chapters are shown from 1, but go gets the 0-based index.
            items(totalchaptercount.value) { c ->
                Text("${c + 1}", Modifier.clickable { counter.value = false; go(tempbooknumber.value, c) }.padding(16.dp))
            }
        }
    }

    @Composable
    fun Search() = Column(Modifier.fillMaxSize().background(Color.White)) {
        TextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), leadingIcon = { SearchFieldIcon() },
            trailingIcon = { Text("X", Modifier.clickable { searching.value = false }.padding(8.dp)) })
        LazyColumn {
            // Search runs again on each recomposition that reads a new query. Each hit is a book,
            // chapter and verse triple counted from 0 and shown from 1, so hit (0, 2, 15) reads as
            // the first book's 3:16.
            items(bible.search(query.value)) { (b, c, v) ->
                Text(bible.getBookname(b) + " ${c + 1}:${v + 1} " + bible.verses(b, c)[v], Modifier.fillMaxWidth().clickable {
                    searching.value = false
                    // The verse index reaches go, so the list scrolls straight to the hit.
                    go(SearchResultBookNumber(b), c, v)
                }.padding(12.dp))
            }
        }
    }
}

/**
 * Not remembered by itself. Reader's states survive recomposition only because home remembers the
 * Reader.
 */
internal fun <T> st(value: T) = mutableStateOf(value)

/** A bar icon with a name that tests and accessibility find. */
@Composable
internal fun BarIcon(name: String, onClick: () -> Unit, enabled: Boolean = true, icon: @Composable () -> Unit) =
    Box(Modifier.semantics { contentDescription = name }.clickable(enabled, onClick = onClick).padding(6.dp)) { icon() }

/** Nests one ModalBottomSheetLayout per sheet around [content]. */
@Composable
internal fun Sheets(vararg s: Pair<ModalBottomSheetState, @Composable ColumnScope.() -> Unit>, content: @Composable () -> Unit) {
    // Recursive: each call wraps the remaining pairs in the first pair's layout, and draws content
    // once no pairs are left. Six pairs give six nested layouts.
    if (s.isEmpty()) content() else ModalBottomSheetLayout(s[0].second, sheetState = s[0].first) { Sheets(*s.drop(1).toTypedArray(), content = content) }
}

internal fun sheet(s: ModalBottomSheetState, c: @Composable ColumnScope.() -> Unit) = s to c

/** The fonts of the font sheet, by the names SettingButtonAction's reset row knows. */
internal val fonts = listOf(
    "Euphemia" to R.font.regular, "Athelas" to R.font.athelasregular, "PlayfairDisplay" to R.font.playfairdisplayregular,
    "OpenSans" to R.font.opensans, "AmericanTypewriter" to R.font.americantypewriterregular,
    "FlamaSemicondensed" to R.font.flamasemicondensed, "Kohinoordevanagar" to R.font.kohinoordevanagariregular,
    "GillSans" to R.font.gillsansmedium,
)

/**
 * A null or unknown name falls back to GillSans, while sharePrefValue keeps the name as given.
 */
internal fun fontOf(name: String?) = FontFamily(Font(fonts.firstOrNull { it.first == name }?.second ?: R.font.gillsansmedium))

/** The settings rows; each click is SettingButtonAction's, after which the sheet hides unless the row is its own. */
@Composable
internal fun Reader.SettingSheet() = Column(Modifier.verticalScroll(rememberScrollState())) {
    stringArrayResource(R.array.reader_settings).forEachIndexed { i, label ->
        Text(label, Modifier.fillMaxWidth().clickable {
            // Rows 0 and 1 leave the sheet open. For any other row the hide is launched first, and
            // the row's action runs without waiting for it.
            if (i > 1) scope.launch { hideSettingSheet(modalBottomSheetStates) }
            row(i)()
        }.padding(16.dp, 12.dp))
    }
}

@Composable
internal fun Reader.FontSheet() = Column(Modifier.padding(16.dp)) {
    val labels = stringArrayResource(R.array.reader_font)
    // The three sliders pair by index with their keys and ranges: text size 12 to 40, letter
    // spacing 0 to 5, line height 16 to 60. The keys match those that stored() reads in Reader.
    for ((i, s) in listOf(sliderPosition, fontSpacing, lineHeight).withIndex()) {
        Text(labels[i])
        val key = listOf("textsize", "font_space", "letterspace")[i]
        // Every change writes the preference at once, so one drag writes many times.
        Slider(s.value, { s.value = it; sharedHelper.putString(mainActivity, key, it.toString()) }, valueRange = listOf(12f..40f, 0f..5f, 16f..60f)[i])
    }
    LazyRow {
        // A tap stores the name, then updates both the name and the family state. Each name is
        // drawn in its own font, and the current one in red.
        items(fonts) { (name, font) ->
            Text(name, Modifier.clickable {
                sharedHelper.putString(mainActivity, utils.fontis, name)
                sharePrefValue.value = name
                fontFamily.value = fontOf(name)
            }.padding(8.dp), if (name == sharePrefValue.value) Color.Red else Color.Unspecified, fontFamily = FontFamily(Font(font)))
        }
    }
    Button({ scope.launch { hideFontSheet(fontSheet) } }, Modifier.align(Alignment.CenterHorizontally)) { UpdateButtonLabel() }
}

@Composable
internal fun Reader.ThemePicker() = LazyVerticalGrid(GridCells.Adaptive(48.dp), Modifier.fillMaxSize().background(Color.White)) {
    // The close row spans the whole grid line.
    item(span = { GridItemSpan(maxLineSpan) }) { Text("X", Modifier.clickable { themeOpen.value = false }.padding(16.dp)) }
    items(themeColors) { color ->
        val h = hex(color)
        Box(Modifier.padding(4.dp).size(40.dp).background(colorResource(color), CircleShape).semantics { contentDescription = h }.clickable {
            sharedHelper.putString(mainActivity, utils.theme, h)
            theme.value = h
            // In dark mode the status bar stays black even when a theme colour is picked.
            themeStatusbar.value = if (darkMode.value) R.color.black else color
            themeOpen.value = false
        }, Alignment.Center) { if (theme.value == h) CheckIcon() }
    }
}

/** Rate us: the store's page of the app. */
@Composable
internal fun Reader.RateUs() {
    // Any dismiss path only clears rateUs; only the confirm button opens the store page.
    if (rateUs.value) AlertDialog({ rateUs.value = false }, {
        TextButton({
            rateUs.value = false
            mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeLink(mainActivity))))
        }) { Text(stringResource(R.string.rate_the_app)) }
    }, dismissButton = { TextButton({ rateUs.value = false }) { Text(stringResource(R.string.label_cancel)) } },
        text = { Text(stringResource(R.string.reader_rate)) })
}

/** The selected verses as text with their reference (page 0), or the first of them as a picture (page 1). */
internal fun Reader.share(page: Int) {
    val b = booknum.value
    val c = chapernum.value
    val v = bible.verses(b, c)
    val sel = selected.sorted()
    if (page == 0) mainActivity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
        Intent.EXTRA_TEXT, sel.joinToString("\n") { "${it + 1}. ${v[it]}" } + "\n" + bible.getBookname(b) + " ${c + 1}:" + sel.joinToString(",") { "${it + 1}" }
    ), null))
    else nav.navigate(Screen.quotesImagecategory.with(sel[0] + 1, b, c, v[sel[0]]))
    // Cleared after either kind of share, which also returns the bar to its normal controls.
    selected.clear()
}

@Composable
internal fun Reader.ShareSheet() {
    val labels = stringArrayResource(R.array.reader_share)
    Row {
        for (i in 0..1) Text(labels[i], Modifier.weight(1f).clickable {
            // Tab 0 goes through scrollToFirstPage, and tab 1 animates to page 1. The tab matching
            // the current page is blue.
            scope.launch { if (i == 0) scrollToFirstPage(pager) else pager.animateScrollToPage(1) }
        }.padding(16.dp), if (pager.currentPage == i) Color.Blue else Color.Gray)
    }
    // Each page's button shares that page's kind, labelled 2 and 3, and then hides the sheet.
    HorizontalPager(2, state = pager) { page ->
        Button({ share(page); scope.launch { hideShareSheet(shareSheet) } }, Modifier.padding(16.dp)) { Text(labels[page + 2]) }
    }
}

/** Listen: the chapter's audio from the data file's address, or text to speech. */
@Composable
internal fun Reader.AudioSheet() = stringArrayResource(R.array.reader_listen).take(2).forEachIndexed { i, label ->
    Text(label, Modifier.fillMaxWidth().clickable {
        // Both steps run in one coroutine, so the speech sheet opens only after the audio sheet
        // has hidden.
        scope.launch { hideAudioSheet(audioSheet); if (i == 1) ttsSheet.show() }
        // The engine is made once and reused. Its init listener sets the sr locale without
        // checking the status.
        if (i == 1) tts = tts ?: TextToSpeech(mainActivity) { tts?.language = Locale("sr") }
        else {
            // The template's {book} and {chapter} get 1-based numbers, so book index 0 and chapter
            // index 2 give 1 and 3.
            demourl = bible.bible.getString("audio").replace("{book}", "${booknum.value + 1}").replace("{chapter}", "${chapernum.value + 1}")
            videoplayer(mainActivity)
            playing.value = true
        }
    }.padding(16.dp))
}

@Composable
internal fun Reader.SpeechSheet() = Row {
    val labels = stringArrayResource(R.array.reader_listen)
    // QUEUE_FLUSH drops anything still queued and speaks the whole chapter as one utterance with
    // id chapter. Nothing happens while tts is null.
    Button({ tts?.speak(bible.verses(booknum.value, chapernum.value).joinToString(" "), TextToSpeech.QUEUE_FLUSH, null, "chapter") },
        Modifier.padding(16.dp)) { Text(labels[2]) }
    // Speech is stopped before the sheet hides.
    Button({ tts?.stop(); scope.launch { hideTextToSpeechSheet(ttsSheet) } }, Modifier.padding(16.dp)) { Text(labels[3]) }
}
