/*
 * Draws the search drawable as a white square icon sized by utils.icon.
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
fun SearchIcon(
) {
    // MoreIcon and PlayIcon share this tint and size, so these icons render alike.
    Icon(
        painter = painterResource(id = R.drawable.search),
        contentDescription = "",
        modifier = Modifier.size(utils.icon.dp),
        tint = Color.White
    )
}
