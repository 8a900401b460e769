/*
 * Acts as a no-argument callback that flips the rotation flag, clears the enabled flag, marks the
 * settings sheet opened and then expands the settings bottom sheet.
 */
package com.selriren.serbianbible.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DismissibleAppBarRotateAction(
    private val isRotated: MutableState<Boolean>,
    private val isEnabled: MutableState<Boolean>,
    private val settingSheetOpened: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetStateSetting: ModalBottomSheetState
): (() -> Unit) {
    override fun invoke() {
        isRotated.value = !isRotated.value
        isEnabled.value = false
        settingSheetOpened.value = true
        // animateTo suspends, so it runs in a launched coroutine, and invoke returns before the
        // sheet has finished expanding.
        coroutineScope.launch {
            modalBottomSheetStateSetting.animateTo(ModalBottomSheetValue.Expanded)
        }
    }
}
