package com.selriren.serbianbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp

/**
 * The RowScope receiver means this can be called only inside a Row's content lambda.
 */
@Composable
fun RowScope.UpdateButtonLabel(
) {
    // Font size comes from getNonScaledSp, not sp, so system font scaling does not apply.
    Text(stringResource(id = R.string.dialog_update), fontSize = getNonScaledSp(utils.default_fontSize), color = Color.White)
}
