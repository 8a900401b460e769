package com.selriren.serbianbible.view

import androidx.compose.runtime.Composable

object ComposableSingletonsAfterSubscrptionKt {
  /**
   * This lambda has an empty body and adds nothing to the composition.
   */
  internal val lambda_1: @Composable () -> Unit = {

  }
}
