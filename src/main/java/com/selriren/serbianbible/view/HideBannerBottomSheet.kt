/*
 * Suspends until the banner modal bottom sheet is hidden, so callers must run it in a coroutine.
 */
package com.selriren.serbianbible.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun hideBannerBottomSheet(bannerbottomSheet: ModalBottomSheetState) {
    bannerbottomSheet.hide()

}
