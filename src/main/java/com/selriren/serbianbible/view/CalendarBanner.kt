/*
 * Draws the compain drawable as a banner image.
 */
package com.selriren.serbianbible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.selriren.serbianbible.R

@Composable
fun CalendarBanner(){

  // FillBounds scales width and height independently, so the image may distort to fit its bounds.
  Image(painter=painterResource(R.drawable.compain), "",
    contentScale = ContentScale.FillBounds)
}
