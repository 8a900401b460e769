/*
 * Holds a composable content lambda whose body emits no UI.
 */
package com.selriren.serbianbible.view

import androidx.compose.runtime.Composable

object AfterSubscription {
  internal val content: @Composable () -> Unit = {

  }
}
