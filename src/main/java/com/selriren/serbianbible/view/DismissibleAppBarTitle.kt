/*
 * Renders the current book's name as a clickable, centred title inside a BoxScope. The class holds
 * the view model, shared MutableState holders, a coroutine scope and a bottom sheet state. On each
 * composition it passes them to a new DismissibleAppBarBookClick, which becomes the click handler.
 * Because booknum and darkmode are read inside the composable, the title recomposes whenever
 * either value changes.
 */
package com.selriren.serbianbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp
import com.selriren.serbianbible.viewModel.BibleViewModel

import kotlinx.coroutines.CoroutineScope

internal class DismissibleAppBarTitle (
    private val vm: BibleViewModel,
    private val booknum: MutableState<Int>,
    private val darkmode: MutableState<Boolean>,
    private val readyToDraw: MutableState<Boolean>,
    private val fontSizeValue: MutableState<Float>,
    private val fontSizeRange: FontSizeRange,
    private val state: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val booknames: ModalBottomSheetState
){
    /**
     * Declared as an extension operator on BoxScope, so callers invoke an instance with a BoxScope
     * receiver, for example as title() inside a Box content lambda.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // The name is padded with a space on each side, so the background colour reaches past the
        // text; that colour is parsed from one of two hex strings chosen by darkmode.
        Text(text = " ${vm.getBookname(booknum.value)} ",
            modifier = Modifier.background(Color(android.graphics.Color.parseColor(if (darkmode.value) "#C0C3CA"
            else "#5287FF"))).clickable(onClick = DismissibleAppBarBookClick(
                vm,
                booknum,
                readyToDraw,
                fontSizeValue,
                fontSizeRange,
                state,
                coroutineScope,
                booknames
            ),
            ),
            style = TextStyle(
                color = Color.White,
                fontSize = utils.textcontent.getNonScaledSp(),
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(
                    Font(
                        R.font.regular,
                    )
                ),
                textAlign = TextAlign.Center,
                lineHeight = 80.getNonScaledSp(),
            ),
        )
    }
}
