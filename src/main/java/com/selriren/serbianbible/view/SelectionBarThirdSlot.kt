package com.selriren.serbianbible.view

import androidx.compose.runtime.Composable

/**
 * Emits no layout node, so a parent measures and places nothing here.
 */
@Composable
fun SelectionBarThirdSlot(
) {
    // Empty content slot: renders nothing.
}
