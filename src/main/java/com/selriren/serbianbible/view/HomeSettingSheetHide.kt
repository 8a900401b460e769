/*
 * Suspends while the passed settings sheet animates to its hidden state.
 */
package com.selriren.serbianbible.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideSettingSheet(settingSheet: ModalBottomSheetState) {
    settingSheet.hide()
}
