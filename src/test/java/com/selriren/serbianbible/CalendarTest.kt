/*
 * Drives the calendar screen: month paging with the feasts listed per month, and per-day notes
 * that are saved, survive leaving and reopening the screen, and can be deleted. Month labels are
 * built from the current date in the default locale, so the expected texts follow the day the test
 * runs.
 */
package com.selriren.serbianbible

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.utils
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Gives the full month name and year; %<tY reuses the same Calendar argument.
     */
    private fun month(shift: Int) =
        "%tB %<tY".format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, shift) })

    private fun click(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    @Test
    fun showsThisMonthThenMovesOnAndBackWithItsFeasts() {
        rule.open(Screen.sample_calendar.route)
        assertEquals("CalendarScreen", utils.backCondition)
        rule.onNodeWithText(month(0)).assertIsDisplayed()
        // Calendar.MONTH counts from 0, so in March (2) this gives 10 forward clicks and in
        // January 0.
        val toJanuary = (12 - Calendar.getInstance().get(Calendar.MONTH)) % 12
        repeat(toJanuary) { click("›") }
        rule.onNodeWithText("7. Božić").assertExists()
        click("‹")
        // When the test starts in January, toJanuary - 1 is -1, which is December of the previous
        // year.
        rule.onNodeWithText(month(toJanuary - 1)).assertIsDisplayed()
        rule.onNodeWithText("19. Nikoljdan").assertExists()
        rule.onNodeWithText("7. Božić").assertDoesNotExist()
        click("›")
        rule.onNodeWithText(month(toJanuary)).assertIsDisplayed()
    }

    @Test
    fun noteIsKeptForItsDayUntilDeleted() {
        rule.open(Screen.sample_calendar.route)
        click("10")
        rule.onNode(hasSetTextAction()).performTextInput("Pričest")
        click("Save changes")
        // Leaving the screen before reopening it shows that the note is stored beyond the screen's
        // own state.
        rule.runOnUiThread { rule.activity.navController.popBackStack() }
        rule.open(Screen.sample_calendar.route)
        click("10")
        rule.onNodeWithText("Pričest").assertExists()
        click("Cancel")
        click("11")
        rule.onNodeWithText("Pričest").assertDoesNotExist()
        click("Cancel")
        click("10")
        click("Delete")
        click("10")
        rule.onNodeWithText("Pričest").assertDoesNotExist()
    }

    @Test
    fun emptyTitleIsRefusedAndCancelKeepsNothing() {
        rule.open(Screen.sample_calendar.route)
        click("12")
        click("Save changes")
        assertEquals("Type a title first", ShadowToast.getTextOfLatestToast())
        rule.onNode(hasSetTextAction()).performTextInput("Post")
        // Cancel drops the typed title, so reopening day 12 finds no note.
        click("Cancel")
        click("12")
        rule.onNodeWithText("Post").assertDoesNotExist()
    }
}
