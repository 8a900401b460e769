/*
 * Checks that a video category plays the chosen video in the shared utils.exoPlayer, and that a
 * second choice replaces it. Going to Favourites or popping the screen must release the player,
 * and a route without a category must list nothing.
 */
package com.selriren.serbianbible

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideosTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun click(text: String) = rule.onNodeWithText(text).performClick().also { rule.waitForIdle() }
    /**
     * Returns "null" when there is no player or item, because toString on a null receiver gives
     * "null", so waitUntil can test the string safely.
     */
    private fun playing() = utils.exoPlayer?.currentMediaItem?.localConfiguration?.uri.toString()

    @Test
    fun categoryVideosPlaySwitchFavouriteAndRelease() {
        rule.open(Screen.videocategory.route)
        click("Propovedi")
        rule.onNodeWithText("Hvalospev").assertDoesNotExist()
        click("Propoved o veri")
        // The player is created asynchronously, so this waits up to 5 s for it.
        rule.waitUntil(5000) { utils.exoPlayer != null }
        assertEquals("https://example.org/video/12.mp4", playing())
        rule.onNodeWithText("Propoved o veri").assertExists()
        click("Propoved o ljubavi")
        // Choosing another video swaps the current item, and playback ends in 11.mp4.
        rule.waitUntil(5000) { playing().endsWith("11.mp4") }
        click("Favourite")
        click("Favourites")
        // Opening the Favourites list releases the player.
        assertNull(utils.exoPlayer)
        click("Propoved o ljubavi")
        rule.waitUntil(5000) { playing().endsWith("11.mp4") }
        rule.runOnUiThread { rule.activity.navController.popBackStack() }
        rule.waitForIdle()
        // Popping the screen also releases the player again.
        assertNull(utils.exoPlayer)
    }

    @Test
    fun missingCategoryListsNothing() {
        // The route carries no category, so neither video title from the category above may
        // appear.
        rule.open(Screen.video_show.route)
        rule.onNodeWithText("Propoved o veri").assertDoesNotExist()
        rule.onNodeWithText("Hvalospev").assertDoesNotExist()
    }
}
