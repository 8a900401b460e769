/*
 * Animates the pager back to page index 0; it suspends, so it needs a coroutine.
 */
package com.selriren.serbianbible.view

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
suspend fun scrollToFirstPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(0)
}
