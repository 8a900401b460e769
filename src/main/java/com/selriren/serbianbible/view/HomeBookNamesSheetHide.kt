/*
 * Suspends while the passed book names sheet animates to its hidden state.
 */
package com.selriren.serbianbible.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideBookNamesSheet(bookNamesSheet: ModalBottomSheetState) {
    bookNamesSheet.hide()
}
