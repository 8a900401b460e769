/*
 * Suspends while the passed widget sheet animates to its hidden state.
 */
package com.selriren.serbianbible.view

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideWidgetSheet(widgetSheet: ModalBottomSheetState) { widgetSheet.hide() }
