package com.selriren.serbianbible.view

import androidx.compose.runtime.Composable

/**
 * Emits no layout node, so a parent measures and places nothing here.
 */
@Composable
fun SelectionBarSecondSlot(
) {
    // Empty content slot: renders nothing.
}
