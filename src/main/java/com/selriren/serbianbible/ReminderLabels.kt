/*
 * Supplies three composable lambdas with a RowScope receiver, each emitting one white Text, so a
 * caller can pass them as row-scoped slot content.
 */
package com.selriren.serbianbible

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.selriren.serbianbible.view.utils

/**
 * Renders the same hard-coded text and size as readChapterLabel.
 */
internal val reminderTitle: @Composable RowScope.() -> Unit = { Text("Read Chapter", color = Color.White, fontSize = getNonScaledSp(utils.default_fontSize)) }
internal val readChapterLabel: @Composable RowScope.() -> Unit = { Text("Read Chapter",color = Color.White, fontSize = getNonScaledSp(utils.default_fontSize)) }
/**
 * Unlike the two above, sizes with plain sp, so the system font scale applies, and takes its text
 * and font from resources.
 */
internal val dismissLabel: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.dismiss),
        color = Color.White,
        fontSize = utils.fontsizefortoppar.sp,
        fontFamily = FontFamily(Font(R.font.regular))
    )
}
