package com.selriren.serbianbible.view

import android.os.Handler
import android.os.Looper

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DismissibleAppBarSheetAction(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val shareBottomSheet: ModalBottomSheetState
) : (() -> Unit) {
    override fun invoke() {
        // launch returns at once, so the expansion below is timed only by the 800 ms delay, not by
        // when the scroll finishes.
        coroutineScope.launch {
            pagerState.scrollToPage(0)
        }
        // Nothing here cancels the posted block once it is queued.
        // Expand the sheet only after the pager has had time to scroll back to the first page
        Handler(Looper.getMainLooper()).postDelayed({
            coroutineScope.launch {
                shareBottomSheet.animateTo(ModalBottomSheetValue.Expanded)
            }
        }, 800)
    }
}
