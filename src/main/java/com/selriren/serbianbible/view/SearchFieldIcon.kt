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
fun SearchFieldIcon(
) {
    // Same drawable and size as SearchIcon; the size tracks utils.icon as dp, so both change
    // together.
    Icon(
        painter = painterResource(id = R.drawable.search),
        contentDescription = "",
        modifier = Modifier.size(utils.icon.dp),
        tint = Color.White
    )
}
