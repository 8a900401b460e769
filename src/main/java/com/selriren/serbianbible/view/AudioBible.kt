/*
 * Hosts the shared player view from utils and ties the player's lifetime to composition, with a
 * black close icon. Both utils.playerView and utils.exoPlayer must be set before composing, since
 * the !! operators throw on null.
 */
package com.selriren.serbianbible.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.selriren.serbianbible.R

object AudioBible {
  internal val player: @Composable () -> Unit = {
    AndroidView(factory = {
      utils.playerView!!

    })

    DisposableEffect(Unit) {
      utils.exoPlayer!!.prepare()

      // Disposal releases the player and clears utils.exoPlayer, so a new player must be assigned
      // before this composes again.
      onDispose {
        utils.exoPlayer!!.release()
        utils.exoPlayer = null
      }

    }
  }

  internal val closeIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.closecircle),null,
      modifier = Modifier.size(utils.size25.dp),
      tint = Color.Black)
  }
}
