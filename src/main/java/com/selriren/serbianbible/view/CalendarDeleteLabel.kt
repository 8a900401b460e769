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

internal object CalendarDeleteLabel {
    /**
     * White Delete label for a filled background; CalendarDeleteLabelDisabled shows the same
     * string in Gray for lighter surfaces.
     */
    @JvmField
    var content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.label_delete), color = Color.White, fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = FontFamily(Font(R.font.regular)))
    }
}
