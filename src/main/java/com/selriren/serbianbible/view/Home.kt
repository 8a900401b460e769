package com.selriren.serbianbible.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.lazy.grid.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.*
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.*
import androidx.compose.ui.unit.*
import androidx.core.graphics.toColorInt
import androidx.navigation.NavController
import com.selriren.serbianbible.*
import com.selriren.serbianbible.R
import com.selriren.serbianbible.view.utils.Companion.sharedHelper
import com.selriren.serbianbible.viewModel.BibleViewModel
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.*

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun home(navController: NavController, mainActivity: MainActivity, book: String, chapter: String, name: String, verse: String) {
    utils.setScreenBackCondition("home")
    val sheets = List(1) { rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true) }
    val scope = rememberCoroutineScope()
    val r = remember {
        Reader(mainActivity, navController, book.toIntOrNull() ?: 0, chapter.toIntOrNull() ?: 0, verse.toIntOrNull() ?: 0, sheets, scope)
    }
    LaunchedEffect(Unit) { hideModalStates() }
    r.Screen()
}

/** The reader's states, shared by its bar, its sheets and SettingButtonAction. */
@OptIn(ExperimentalMaterialApi::class)
internal class Reader(
    val ma: MainActivity, val nav: NavController, book: Int, chapter: Int, verse: Int,
    s: List<ModalBottomSheetState>, val scope: CoroutineScope,
) {
    val bible = BibleViewModel(ma)
    val vm = Ref.ObjectRef<BibleViewModel>().apply { element = bible }
    val booknum = st(book)
    val chapernum = st(chapter)
    val list = LazyListState((verse - 1).coerceAtLeast(0))
    val booknames = s[0]
    val darkMode = st(sharedHelper.getBoolean(ma, utils.dark))
    val theme = st<String?>(sharedHelper.getString(ma, utils.theme) ?: "#5287FF")
    val readyToDraw = st(true)
    val fontSizeValue = st(25f)
    val fontSizeRange = Ref.ObjectRef<FontSizeRange>().apply { element = FontSizeRange(12.sp, 25.sp) }
    val state = st(false)
    val counter = st(false)
    val totalchaptercount = st(0)
    val bookTitle = st("")
    val tempbooknumber = st(0)
    val isRotated = st(false)
    val isEnabled = st(true)
    val sk = st(false)
    val popUp = MutableTransitionState(false)
    val searching = st(false)
    val query = st("")
    val barHeight = st(0f)
    val barOffset = st(0f)
    val collapse = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            barOffset.value = (barOffset.value + available.y).coerceIn(-barHeight.value, 0f)
            return Offset.Zero
        }
    }

    val bar get() = Color(if (darkMode.value) "#000000".toColorInt() else theme.value!!.toColorInt())
    val fg get() = if (darkMode.value) Color.White else Color.Black

    /** Shows chapter [c] of book [b] from verse [v] (all from 0) and stores it as the last read. */
    fun go(b: Int, c: Int, v: Int = 0) {
        booknum.value = b
        chapernum.value = c
        sharedHelper.putInt(ma, utils.booknum_key, b)
        sharedHelper.putInt(ma, utils.chapternum, c)
        scope.launch { list.scrollToItem(v) }
    }

    /** The previous (-1) or next (1) chapter, across books. */
    fun step(d: Int) {
        var b = booknum.value
        var c = chapernum.value + d
        if (c < 0) c = bible.chapterCount(--b) - 1 else if (c >= bible.chapterCount(b)) { b++; c = 0 }
        if (b in 0 until bible.bookCount) go(b, c)
    }

    @Composable
    fun Screen() {
        Sheets(sheet(booknames) { BookSheet() }, sheet(modalBottomSheetStates) { }) {
            Box(Modifier.fillMaxSize().background(if (darkMode.value) Color.Black else Color.White).nestedScroll(collapse)) {
                val top = with(LocalDensity.current) { (barHeight.value + barOffset.value).toDp() }
                LazyColumn(state = list, contentPadding = PaddingValues(top = top)) {
                    itemsIndexed(bible.verses(booknum.value, chapernum.value)) { i, v ->
                        Text("${i + 1}. $v", Modifier.fillMaxWidth().padding(12.dp, 6.dp), fg)
                    }
                    item {
                        Row(Modifier.fillMaxWidth().padding(16.dp)) {
                            Text("<", Modifier.weight(1f).clickable { step(-1) }, fg, 24.sp)
                            Text(">", Modifier.clickable { step(1) }, fg, 24.sp)
                        }
                    }
                }
                AppBar()
                if (counter.value) ChapterSelector()
                if (searching.value) Search()
            }
        }
    }

    @Composable
    fun BoxScope.AppBar() {
        Column(Modifier.align(Alignment.TopEnd).offset { IntOffset(0, barOffset.value.roundToInt()) }
            .onSizeChanged { DismissibleAppBarHeightSetter(barHeight)(it.height.toFloat()) }) {
            Row(Modifier.fillMaxWidth().height(56.dp).background(bar).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    @Suppress("UNCHECKED_CAST")
                    DismissibleAppBarContent(
                        ma, darkMode, theme as MutableState<String>, vm, booknum, readyToDraw, fontSizeValue, fontSizeRange,
                        state, scope, booknames, chapernum, counter, totalchaptercount, bookTitle, tempbooknumber
                    )
                }
                Box(Modifier.rotate(if (isRotated.value) 90f else 0f)) {
                    BarIcon("settings", DismissibleAppBarRotateAction(isRotated, isEnabled, sk, scope, modalBottomSheetStates), isEnabled.value) {
                        HomeSingleton4()
                    }
                }
                BarIcon("more", HomePopUpToggle(popUp)) { HomeSingleton13() }
            }
            AnimatedVisibility(popUp, Modifier.align(Alignment.End)) {
                Row(Modifier.background(bar).clickable { popUp.targetState = false; searching.value = true }.padding(12.dp)) {
                    HomeSingleton3()
                    Text(stringResource(R.string.reader_search), Modifier.padding(start = 8.dp), Color.White)
                }
            }
        }
        LaunchedEffect(modalBottomSheetStates.isVisible) {
            if (!modalBottomSheetStates.isVisible) { isRotated.value = false; isEnabled.value = true }
        }
    }

    @Composable
    fun ColumnScope.BookSheet() {
        LazyColumn {
            items(bible.bookCount) { i ->
                Text(bible.getBookname(i), Modifier.fillMaxWidth().clickable {
                    go(HomeIntIdentity1(i), 0)
                    scope.launch { hideBookNamesSheet(booknames) }
                }.padding(16.dp))
            }
        }
    }

    @Composable
    fun ChapterSelector() = Column(Modifier.fillMaxSize().background(Color.White)) {
        Text(bookTitle.value, Modifier.fillMaxWidth().background(bar).clickable { counter.value = false }.padding(16.dp), Color.White)
        LazyVerticalGrid(GridCells.Adaptive(56.dp)) {
            items(totalchaptercount.value) { c ->
                Text("${c + 1}", Modifier.clickable { counter.value = false; go(tempbooknumber.value, c) }.padding(16.dp))
            }
        }
    }

    @Composable
    fun Search() = Column(Modifier.fillMaxSize().background(Color.White)) {
        TextField(query.value, { query.value = it }, Modifier.fillMaxWidth(), leadingIcon = { HomeSingleton11() },
            trailingIcon = { Text("X", Modifier.clickable { searching.value = false }.padding(8.dp)) })
        LazyColumn {
            items(bible.search(query.value)) { (b, c, v) ->
                Text(bible.getBookname(b) + " ${c + 1}:${v + 1} " + bible.verses(b, c)[v], Modifier.fillMaxWidth().clickable {
                    searching.value = false
                    go(HomeIntIdentity2(b), c, v)
                }.padding(12.dp))
            }
        }
    }
}

internal fun <T> st(value: T) = mutableStateOf(value)

/** A bar icon with a name that tests and accessibility find. */
@Composable
internal fun BarIcon(name: String, onClick: () -> Unit, enabled: Boolean = true, icon: @Composable () -> Unit) =
    Box(Modifier.semantics { contentDescription = name }.clickable(enabled, onClick = onClick).padding(6.dp)) { icon() }

/** Nests one ModalBottomSheetLayout per sheet around [content]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun Sheets(vararg s: Pair<ModalBottomSheetState, @Composable ColumnScope.() -> Unit>, content: @Composable () -> Unit) {
    if (s.isEmpty()) content() else ModalBottomSheetLayout(s[0].second, sheetState = s[0].first) { Sheets(*s.drop(1).toTypedArray(), content = content) }
}

@OptIn(ExperimentalMaterialApi::class)
internal fun sheet(s: ModalBottomSheetState, c: @Composable ColumnScope.() -> Unit) = s to c
