/*
 * Suspends while the passed audio choice sheet animates to its hidden state.
 */
package com.selriren.serbianbible.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideAudioSheet(chooseAudioTextToSpeechSheet: ModalBottomSheetState) {
    chooseAudioTextToSpeechSheet.hide()
}
