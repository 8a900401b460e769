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

internal object CalendarDeleteLabelDisabled {
    /**
     * Gray Delete label, unlike the White one in CalendarDeleteLabel; both share the string and
     * font, so choose by background.
     */
    @JvmField
    var content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.label_delete), color = Color.Gray, fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = FontFamily(Font(R.font.regular)))
    }
}
