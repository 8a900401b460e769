/*
 * Draws the reader's top bar: a left title box with the current book name and a right-aligned
 * divider with the chapter number, both on one full-width box. The title's font size starts from a
 * tablet or phone value and shrinks in ten percent steps, measured with ParagraphIntrinsics, until
 * the text fits a fixed width. Tapping the title hands the view model, font and sheet state to
 * clickAppBarTitle; tapping the chapter number hands the chapter state to openChapterSelector. The
 * MutableState holders come from the caller, so reading their values here makes the bar recompose
 * when they change.
 */
package com.selriren.serbianbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp
import com.selriren.serbianbible.viewModel.BibleViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Most parameters are only forwarded to the two click handlers; darkmode, theme, booknum,
 * chapernum, vm and mainActivity are the ones read directly while drawing.
 */
@Composable
internal fun DismissibleAppBarContent(
    mainActivity: MainActivity,
    darkmode: MutableState<Boolean>,
    theme: MutableState<String>,
    vm: BibleViewModel,
    booknum: MutableState<Int>,
    readyToDraw: MutableState<Boolean>,
    fontSizeValue: MutableState<Float>,
    fontSizeRange: FontSizeRange,
    state: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    booknames: ModalBottomSheetState,
    chapernum: MutableState<Int>,
    counter: MutableState<Boolean>,
    totalchaptercount: MutableState<Int>,
    bookTitle: MutableState<String>,
    tempbooknumber: MutableState<Int>
) {
        Box(modifier = Modifier.fillMaxWidth()) {

            Box(
                modifier = Modifier
                    .align(
                        Alignment.Center
                    )

                    .fillMaxWidth()
            ) {

                // Declared as var because the fitting loop below reduces it; the start is 25 on a
                // tablet and 15 otherwise, converted through getNonScaledSp.
                var titleFontsize = if (utils.TabDevice(mainActivity)) {
                    25.getNonScaledSp()
                } else {
                    15.getNonScaledSp()
                }

                // Measures the same padded book name with the same weight and font family as the
                // Text below, so the measured width matches what is drawn; it must be composable
                // because it reads LocalDensity and LocalFontFamilyResolver.
                @Composable
                fun calculateIntrinsics(): ParagraphIntrinsics {
                    return ParagraphIntrinsics(
                        text = " ${vm.getBookname(booknum.value)} ",
                        style = TextStyle(
                            fontSize = titleFontsize,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(Font(R.font.regular))
                        ),
                        density = LocalDensity.current,
                        fontFamilyResolver = LocalFontFamilyResolver.current
                    )
                }

                var titlecontent = calculateIntrinsics()

                // Width limit for the title, given in the same units as the font size and
                // converted to pixels in the loop condition: 145 on a tablet, 135 otherwise.
                val leftlength = if (utils.TabDevice(mainActivity)) 145 else 135

                val density = LocalDensity.current

                // Shrink the title font until the book name fits into the available width
                while (titlecontent.maxIntrinsicWidth > density.run {
                        leftlength.getNonScaledSp().toPx()
                    }) {
                    // Each pass cuts the size by a tenth and remeasures, for example 15, then
                    // 13.5, then 12.15, until the measured width is no wider than the limit; the
                    // loop runs again on every recomposition.
                    titleFontsize *= 0.9F
                    titlecontent = calculateIntrinsics()
                }

                // The background is black in dark mode; otherwise theme.value is parsed as a color
                // string, and toColorInt throws IllegalArgumentException for a string it cannot
                // parse.
                Box(
                    modifier = Modifier
                        .height(45.dp)
                        .wrapContentWidth()
                        .align(Alignment.CenterStart)
                        .background(
                            Color(
                                darkmode.let { if (it.value) "#000000".toColorInt() else theme.value.toColorInt() }),
                        )
                        .clip(RoundedCornerShape(10.dp))
                ) {
                    // Shows the same string that was measured, using the fitted titleFontsize, so
                    // the text stays within the width limit.
                    Text(
                        " ${vm.getBookname(booknum.value)} ",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .background(
                                Color(
                                    darkmode.let { if (it.value) "#000000".toColorInt() else theme.value.toColorInt() }),

                                )
                            .clickable {

                                clickAppBarTitle(
                                    vm,
                                    booknum,
                                    readyToDraw,
                                    fontSizeValue,
                                    fontSizeRange,
                                    state,
                                    coroutineScope,
                                    booknames
                                )
                            },
                        style = TextStyle(
                            color = Color.White,
                            fontSize = titleFontsize,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            fontFamily = FontFamily(Font(R.font.regular)),
                            lineHeight = 80.getNonScaledSp(),
                        )
                    )
                }

                // Aligned to the end of the same parent as the title box, so the chapter number
                // sits over the right edge independently of the title's width.
                Row(
                    modifier = Modifier
                        .align(
                            Alignment.CenterEnd
                        ),
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    // The 2dp horizontal padding is applied before the white background, so the
                    // 5dp-wide divider shows a white strip of only 1dp.
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(5.dp)
                            .padding(horizontal = 2.dp)
                            .background(Color.White),
                    )

                    // chapernum holds a zero-based index and is displayed plus one, so the value 0
                    // shows as chapter 1; the width is fixed from utils.hometextverssize.
                    Text(
                        "${(chapernum.value + 1)}",
                        modifier = Modifier
                            .padding(start = 5.dp, end = 6.dp)
                            .width(utils.hometextverssize.dp)
                            .clickable {

                                // Passes the chapter-selector state and the current book to
                                // openChapterSelector, which receives the holders themselves, so
                                // it can change them.
                                openChapterSelector(
                                    counter,
                                    totalchaptercount,
                                    vm,
                                    booknum,
                                    bookTitle,
                                    tempbooknumber
                                )
                            },

                        color = Color.White,
                        fontSize = utils.fontsizefortoppar.getNonScaledSp(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }

        }
}
