/*
 * Suspends while the passed text-to-speech sheet animates to its hidden state.
 */
package com.selriren.serbianbible.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideTextToSpeechSheet(textToSpeechSheet: ModalBottomSheetState) {
    textToSpeechSheet.hide()
}
