/*
 * Gives a function that answers false for every modal bottom sheet value.
 */
package com.selriren.serbianbible.view

import androidx.compose.material.ModalBottomSheetValue

object BannerBottomSheetConfirmValueChange: Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        // The argument is ignored, so no value is ever accepted.
        return false
    }
}
