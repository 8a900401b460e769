/*
 * Provides a swappable row-scoped composable that shows the save-changes string in white with the
 * regular font, so it reads well only on a dark or filled background.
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

internal object CalendarSaveLabel {
    /**
     * The size comes from getNonScaledSp rather than a plain sp literal, matching every other
     * calendar label shown here.
     */
    @JvmField
    var content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.label_save_changes), color = Color.White, fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = FontFamily(Font(R.font.regular)))
    }
}
