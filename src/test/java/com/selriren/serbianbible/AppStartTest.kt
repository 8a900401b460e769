/*
 * Starts MainActivity under Robolectric with native graphics, so the first screen can be drawn to
 * a real bitmap. One test checks the onboarding title, prints the visible texts, tries to save a
 * screenshot and waits for the menu home. The others check that route arguments reach the screen,
 * and that back first returns to the menu home and then finishes the activity. utils.backCondition
 * serves as the signal of which screen is showing.
 */
package com.selriren.serbianbible

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.utils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: MainActivity shows the onboarding screen, then the menu home; the README's start command runs this. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsOnboardingThenMenuHome() {
        rule.onNodeWithText("Serbian Bible").assertIsDisplayed()
        println("First screen shows: " + texts(rule.onRoot(useUnmergedTree = true)))
        // A failed screenshot, such as from a missing target directory or a zero-sized view, is
        // only printed and does not fail the test.
        runCatching {
            File("target/start.png").outputStream().use {
                val view = rule.activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            println("Saved target/start.png")
        }.onFailure { println("No PNG: $it") }
        // Polls for up to 5000 ms until the onboarding has moved on to the menu home.
        rule.waitUntil(5000) { utils.backCondition == "menuscreenHome" }
    }

    @Test
    fun routeArgumentsArriveAsGiven() {
        // Checks that a non-ASCII category name survives the route. The check matches a substring
        // because the shown title may hold more.
        rule.open(Screen.images.with("2", "Noć i dan"))
        assertEquals("ImageScreen", utils.backCondition)
        rule.onNodeWithText("Noć i dan", substring = true).assertIsDisplayed()
    }

    @Test
    fun backGoesBackAndLeavesTheAppOnTheMenuHome() {
        rule.open(Screen.AboutUs.route)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertEquals("menuscreenHome", utils.backCondition)
        assertFalse(rule.activity.isFinishing)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(rule.activity.isFinishing)
    }

    /**
     * Collects the Text of every semantics node depth-first, parents before children.
     */
    private fun texts(node: SemanticsNodeInteraction): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: androidx.compose.ui.semantics.SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach(::walk)
        }
        walk(node.fetchSemanticsNode())
        return out
    }
}
