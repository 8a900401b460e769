/*
 * Supplies a replaceable composable lambda that draws the Cancel text in light gray with the
 * regular font; its RowScope receiver means it can only be invoked from a Row-scoped content slot.
 */
package com.selriren.serbianbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp

internal object CalendarCancelLabel {
    @JvmField
    var content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.label_cancel), color = Color.LightGray, fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = FontFamily(Font(R.font.regular)))
    }
}
