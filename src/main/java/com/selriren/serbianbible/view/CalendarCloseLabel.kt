/*
 * Holds a replaceable row-scoped composable that draws the Close text with the regular font, at a
 * size from getNonScaledSp applied to utils.default_fontSize.
 */
package com.selriren.serbianbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp

/**
 * The Close label of the calendar's day dialog
 */
internal object CalendarCloseLabel {
    /**
     * No color argument is given, unlike Cancel, so Material Text falls back to the style color or
     * LocalContentColor.
     */
    @JvmField
    var content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.label_Close), fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = FontFamily(Font(R.font.regular)))
    }
}
