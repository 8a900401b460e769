/*
 * Suspends while the passed share sheet animates to its hidden state.
 */
package com.selriren.serbianbible.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideShareSheet(shareBottomSheet: ModalBottomSheetState) {
    shareBottomSheet.hide()
}
