/*
 * Exercises the quote and image editors: choosing a quote or verse, drawing it on a picture,
 * saving and sharing through MediaStore, text size and favourite quotes. Output streams for the
 * first two MediaStore image URIs are registered before a save, so the first and second writes are
 * kept apart. Each saved PNG is decoded and scored by its count of pure red pixels. Tests pick the
 * red swatch, found by content description, so this count measures how much text was drawn.
 */
package com.selriren.serbianbible

import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.utils
import com.selriren.serbianbible.viewModel.BibleViewModel
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuotesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** What the editor writes to MediaStore's first two pictures. */
    private fun saves(): List<ByteArrayOutputStream> {
        val resolver = shadowOf(rule.activity.contentResolver)
        // The first picture written lands in out[0] and the second in out[1], whether it came from
        // Save or from Share.
        return listOf(1L, 2L).map { ByteArrayOutputStream().also { s -> resolver.registerOutputStream(picture(it), s) } }
    }

    /**
     * Builds the image URI with the row id appended, the same form the shadow resolver gives
     * inserted rows.
     */
    private fun picture(id: Long) = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

    private fun redPixels(png: ByteArrayOutputStream): Int {
        val b = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
        // Samples every second pixel on both axes, a quarter of the image, and counts only exact
        // opaque red (ARGB 0xFFFF0000). Anti-aliased edges are not counted. A 100×100 picture
        // gives 50×50 = 2500 samples.
        return (0 until b.width step 2).sumOf { x -> (0 until b.height step 2).count { y -> b.getPixel(x, y) == 0xFFFF0000.toInt() } }
    }

    private fun save() {
        // The editor scrolls, so Save is scrolled into view before the click.
        rule.onNodeWithText("Save").performScrollTo().performClick()
        rule.waitForIdle()
    }

    @Test
    fun quoteCategoryToEditorSavedAndShared() {
        rule.open(Screen.versetext.route)
        rule.onNodeWithText("Ljubav").performClick()
        rule.onNodeWithText("Ljubav nikad ne prestaje.").performClick()
        rule.waitForIdle()
        assertEquals("textquoteseditor", utils.backCondition)
        assertEquals(2, rule.onAllNodesWithText("Ljubav nikad ne prestaje.").fetchSemanticsNodes().size)
        val out = saves()
        save()
        // Before red is chosen, the first save has no red at all, so any later red can only come
        // from the picked colour.
        assertEquals(0, redPixels(out[0]))
        rule.onNodeWithContentDescription("FFFF0000").performScrollTo().performClick()
        rule.onNodeWithText("Share").performScrollTo().performClick()
        rule.waitForIdle()
        // Share writes the second picture. Once red is picked, its text must cover more than 50
        // sampled pixels.
        assertTrue(redPixels(out[1]) > 50)
        val send = shadowOf(rule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared stream must be the second picture, the one that Share itself wrote.
        assertEquals(picture(2), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun typedTextDrawnLargerWithLargerSize() {
        rule.open(Screen.texteditor.route)
        // The editor's only editable field is found by the EditableText key.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)).performTextInput("Amin")
        rule.onNodeWithContentDescription("FFFF0000").performScrollTo().performClick()
        // The first node with a SetProgress action is treated as the text size slider.
        val size = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
        size.performSemanticsAction(SemanticsActions.SetProgress) { it(12f) }
        val out = saves()
        save()
        size.performSemanticsAction(SemanticsActions.SetProgress) { it(40f) }
        save()
        // Text area grows roughly with the square of the size, about (40/12)² ≈ 11. Requiring more
        // than 4 times the red leaves room for anti-aliasing.
        assertTrue(redPixels(out[1]) > 4 * redPixels(out[0]))
        // Without this check, a blank first save would let the ratio check pass whenever the
        // second save had any red at all.
        assertTrue(redPixels(out[0]) > 0)
    }

    @Test
    fun verseEditorShowsVerseAndReference() {
        rule.open(Screen.quotesImagecategory.with("3", "0", "1", "U početku beše Reč"))
        // The book name comes from BibleViewModel, so the expected reference follows the app's own
        // data.
        val reference = BibleViewModel(rule.activity).getBookname(0) + " 2:3"
        rule.onNodeWithText(reference).assertIsDisplayed()
        rule.onNodeWithText("Tamno").performClick()
        rule.onNodeWithContentDescription("stone.png").performClick()
        rule.waitForIdle()
        assertEquals("Imageeditor", utils.backCondition)
        // The image editor draws the verse and its reference as one text, with the reference on a
        // second line.
        rule.onNodeWithText("U početku beše Reč\n$reference").assertIsDisplayed()
    }

    @Test
    fun favouredQuotesListedWithIndexFirst() {
        rule.open(Screen.textquotes.with("2", "Nada", "0"))
        // Net effect of these three taps: only the second Nada quote stays favoured. Starring and
        // then unstarring the first one checks that removal works.
        rule.onAllNodesWithText("☆")[1].performClick()
        rule.onAllNodesWithText("☆")[0].performClick()
        rule.onAllNodesWithText("★")[0].performClick()
        rule.runOnUiThread { rule.activity.navController.navigate(Screen.textquotes.with("1", "Ljubav", "0")) }
        rule.onAllNodesWithText("☆")[0].performClick()
        rule.runOnUiThread { rule.activity.navController.navigate(Screen.favouritequotes.with("1")) }
        // Every node whose text contains a period is taken as a listed quote. Its first text value
        // is read, in the order shown.
        val shown = rule.onAllNodesWithText(".", substring = true).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text][0].text }
        // The Ljubav quote comes first, even though the Nada quote was favoured earlier.
        assertEquals(listOf("Ljubav dugo trpi, blaga je.", "Radujte se u nadi."), shown)
        rule.onNodeWithText("Radujte se u nadi.").performClick()
        rule.waitForIdle()
        assertEquals("textquoteseditor", utils.backCondition)
    }
}
