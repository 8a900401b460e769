/*
 * Draws the check drawable as a white Material icon.
 */
package com.selriren.serbianbible.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selriren.serbianbible.R

@Composable
fun CheckIcon(
) {
    // No modifier is passed, so size follows Icon's own defaults rather than utils.icon.
    Icon(
        painter = painterResource(id = R.drawable.check),
        contentDescription = "",
        tint = Color.White
    );
}
