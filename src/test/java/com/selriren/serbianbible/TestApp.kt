package com.selriren.serbianbible

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import com.selriren.serbianbible.view.utils
import org.junit.rules.TestRule

typealias AppRule = AndroidComposeTestRule<out TestRule, MainActivity>

/** Waits for the start to reach the menu home, as a user does, then opens [route] with the app's navController. */
fun AppRule.open(route: String? = null) {
    waitUntil(10_000) { utils.backCondition == "menuscreenHome" }
    if (route != null) runOnUiThread { activity.navController.navigate(route) }
    waitForIdle()
}
