/*
 * Suspends while the passed font sheet animates to its hidden state.
 */
package com.selriren.serbianbible.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideFontSheet(fontSheet: ModalBottomSheetState) {
    fontSheet.hide()
}
