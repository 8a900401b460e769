package com.selriren.serbianbible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp

internal object CalendarTitlePlaceholder {
    /**
     * Shows the same title prompt as CalendarTitleLabel; the fields are independent, so replacing
     * one leaves the other untouched.
     */
    @JvmField
    var content: @Composable () -> Unit = {
        Text(text = stringResource(R.string.label_type_your_tittle_here), fontSize = getNonScaledSp(utils.default_fontSize), fontFamily = FontFamily(Font(R.font.regular)))
    }
}
