package com.selriren.serbianbible

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.viewModel.BibleViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Menu, reader, its bar and sheets; the route of Postanje 1 opens the reader. */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun text(t: String) = rule.onNodeWithText(t, substring = true)

    @Test
    fun menuBookChapterThenSelectorAndBookList() {
        rule.open(Screen.menuscreen.route)
        rule.onNodeWithText("Psalmi").performClick()
        rule.onNodeWithText("2").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        text("Zašto se bune").assertIsDisplayed()
        rule.onNodeWithText(" Psalmi ").assertIsDisplayed()
        rule.onNodeWithText("2").performClick()
        rule.onNodeWithText("3").performClick()
        text("Gospode!").assertIsDisplayed()
        rule.onNodeWithText(" Psalmi ").performClick()
        rule.onNodeWithText("Jovan").performClick()
        text("Bog beše Reč").assertIsDisplayed()
        rule.onNodeWithText(" Jovan ").assertIsDisplayed()
    }

    @Test
    fun searchOpensTheFoundVerse() {
        rule.open(Screen.home.route + "/0 /0 /Postanje /0")
        rule.onNodeWithContentDescription("more").performClick()
        rule.onNodeWithText("Search").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("svadba KANI")
        text("Jovan 2:1").performClick()
        rule.onNodeWithText(" Jovan ").assertIsDisplayed()
        text("u treći dan").assertIsDisplayed()
    }

    @Test
    fun searchNeedsEveryWordAndAnEmptyOneFindsNothing() {
        val vm = BibleViewModel(rule.activity)
        assertEquals(listOf(Triple(0, 1, 0)), vm.search("NEBO zemlja"))
        assertEquals(emptyList<Triple<Int, Int, Int>>(), vm.search(" "))
    }
}
