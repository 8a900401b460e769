/*
 * Hides the package-level modalBottomSheetStates and suspends until that hide call returns.
 */
package com.selriren.serbianbible.view

internal suspend fun hideModalStates() {
    modalBottomSheetStates.hide()
}
