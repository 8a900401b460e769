/*
 * Draws the setting drawable as a white icon nudged down by 4 dp of top padding.
 */
package com.selriren.serbianbible.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selriren.serbianbible.R

@Composable
fun SettingIcon(
) {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(
        painter = painterResource(id = R.drawable.setting),
        contentDescription = null,
        modifier = Modifier.padding(top = 4.dp),
        tint = Color.White
    );
}
