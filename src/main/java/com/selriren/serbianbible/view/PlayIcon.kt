/*
 * Draws the play drawable as a white Material icon, sized square from utils.icon in dp.
 */
package com.selriren.serbianbible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selriren.serbianbible.R

@Composable
fun PlayIcon(
) {
    // The tint replaces the drawable's own colours, so it shows solid white.
    Icon(
        painter = painterResource(id = R.drawable.play),
        contentDescription = "",
        modifier = Modifier.size(utils.icon.dp),
        tint = Color.White
    )
}
