/*
 * Checks the prayer list and detail screens. Tapping a listed prayer must open its text, and an
 * unknown index must open the detail screen with no prayer text. Both tests also read
 * utils.backCondition, the shared screen name that the open helper waits on, to tell which screen
 * is showing.
 */
package com.selriren.serbianbible

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrayersTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun listOpensTheTappedPrayer() {
        rule.open(Screen.MiraclePrayers.route)
        rule.onNodeWithText("Molitva Gospodnja").assertIsDisplayed()
        rule.onNodeWithText("Večernja molitva").performClick()
        rule.waitForIdle()
        // This value confirms that the tap reached the detail screen and not some other one.
        assertEquals("miracleprayerdescription", utils.backCondition)
        rule.onNodeWithText("Gospode, sačuvaj nas ove noći bez greha.").assertIsDisplayed()
    }

    @Test
    fun unknownPrayerShowsNoText() {
        // Index "9" has no prayer. The detail screen still opens, as backCondition shows, but no
        // text containing "Molitva" appears.
        rule.open(Screen.MiraclePrayersDetailed.with("9"))
        assertEquals("miracleprayerdescription", utils.backCondition)
        rule.onNodeWithText("Molitva", substring = true).assertDoesNotExist()
    }
}
