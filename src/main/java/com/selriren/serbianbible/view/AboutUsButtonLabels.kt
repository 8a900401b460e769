/*
 * Supplies the white text labels for three action buttons: feedback, sharing the app and rating
 * it. Each label is a composable lambda with a RowScope receiver, which matches the content slot
 * of a Material Button, so callers can pass it straight in as button content.
 */
package com.selriren.serbianbible.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp

object AboutUsButtonLabels {
  /**
   * The font size comes from getNonScaledSp applied to utils.fontsizefortoppar, and the regular
   * font resource is used, shared by all three labels.
   */
  internal val feedback: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.feedback),
      color= Color.White,
      fontSize = getNonScaledSp(utils.fontsizefortoppar),
      fontFamily = FontFamily(androidx.compose.ui.text.font.Font(R.font.regular)))
  }

  /**
   * Same styling as feedback, with only the string resource changed.
   */
  internal val shareApp: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.share_the_app),
      fontSize = getNonScaledSp(utils.fontsizefortoppar),
      color= Color.White,
      fontFamily = FontFamily(androidx.compose.ui.text.font.Font(R.font.regular)))
  }

  /**
   * Same styling as feedback, with the rate-the-app string resource.
   */
  internal val rateApp: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.rate_the_app),
      fontSize = getNonScaledSp(utils.fontsizefortoppar),
      color= Color.White,
      fontFamily = FontFamily(androidx.compose.ui.text.font.Font(R.font.regular)))
  }
}
