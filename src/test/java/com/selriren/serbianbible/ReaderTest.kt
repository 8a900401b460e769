/*
 * Covers the Bible reader and the screens around it: the book menu and chapter selector, search,
 * dark mode and theme, font, the daily reminder, store links and feedback, sharing verses, audio,
 * and text to speech. row opens the settings sheet and taps a named entry. style reads the
 * TextStyle the reader actually laid out for a verse through the GetTextLayoutResult action.
 * Stored settings are checked through sharedHelper, and colours also through the window's status
 * bar. Some steps advance the main looper by a fixed time before asserting.
 */
package com.selriren.serbianbible

import android.app.*
import android.content.*
import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import androidx.test.platform.app.InstrumentationRegistry
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.*
import com.selriren.serbianbible.view.utils.Companion.sharedHelper
import com.selriren.serbianbible.viewModel.BibleViewModel
import java.time.Duration
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** Menu, reader, its bar and sheets; the route of Postanje 1 opens the reader. */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    // A getter, so each use reads the rule's current activity.
    private val app get() = rule.activity
    // text matches part of a node's text, while node below needs the exact text.
    private fun text(t: String) = rule.onNodeWithText(t, substring = true)
    private fun node(t: String) = rule.onNodeWithText(t)
    private fun icon(d: String) = rule.onNodeWithContentDescription(d)
    // Opens the reader for Postanje 1 by navigating straight to the home route, with its segments
    // written as they stand.
    private fun reader() = rule.open(Screen.home.route + "/0 /0 /Postanje /0")
    // Each call opens the settings sheet again, then scrolls to the named entry before tapping it.
    private fun row(name: String) {
        icon("settings").performClick()
        node(name).performScrollTo().performClick()
    }
    // The semantics action fills the list passed to it. The first layout's input style holds the
    // colour, font size and family that were really drawn.
    private fun style(t: String) = mutableListOf<TextLayoutResult>()
        .also { l -> text(t).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(l) } }[0].layoutInput.style
    // Each call takes the next started activity off Robolectric's queue, so it must be read once
    // per link.
    private fun url() = shadowOf(app).nextStartedActivity.dataString

    @Test
    fun menuBookChapterThenSelectorAndBookList() {
        rule.open(Screen.menuscreen.route)
        node("Psalmi").performClick()
        node("2").performClick()
        // Moves the looper clock 600 ms forward, so delayed work after the chapter tap runs before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        text("Zašto se bune").assertIsDisplayed()
        // The book title is shown padded with one space on each side, and the exact match includes
        // them.
        node(" Psalmi ").assertIsDisplayed()
        // Tapping the chapter number opens the selector, where 3 switches the chapter; tapping the
        // title then opens the book list.
        node("2").performClick()
        node("3").performClick()
        text("Gospode!").assertIsDisplayed()
        node(" Psalmi ").performClick()
        node("Jovan").performClick()
        text("Bog beše Reč").assertIsDisplayed()
        node(" Jovan ").assertIsDisplayed()
    }

    @Test
    fun aBookOfOneChapterOpensAtOnce() {
        rule.open(Screen.menuscreen.route)
        node("Filimonu").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Filimonu has one chapter, so the tap opens the text with no chapter choice in between.
        text("Pavle, sužanj").assertIsDisplayed()
    }

    @Test
    fun searchOpensTheFoundVerse() {
        reader()
        icon("more").performClick()
        icon("search").performClick()
        // Mixed case and two words check that search ignores case and combines the words.
        rule.onNode(hasSetTextAction()).performTextInput("svadba KANI")
        text("Jovan 2:1").performClick()
        node(" Jovan ").assertIsDisplayed()
        text("u treći dan").assertIsDisplayed()
    }

    @Test
    fun searchNeedsEveryWordAndAnEmptyOneFindsNothing() {
        val vm = BibleViewModel(app)
        // Exactly one hit must contain both words. A query of only whitespace must return an empty
        // list.
        assertEquals(listOf(Triple(0, 1, 0)), vm.search("NEBO zemlja"))
        assertEquals(emptyList<Triple<Int, Int, Int>>(), vm.search(" "))
    }

    @Test
    fun darkModeAndThemeRecolourTheReader() {
        reader()
        // Dark mode is a toggle, so it is tapped again below to switch back before a theme is
        // picked.
        row("Dark mode")
        assertEquals(Color.White, style("stvori Bog").color)
        assertEquals(app.getColor(R.color.black), app.window.statusBarColor)
        row("Dark mode")
        row("Theme")
        icon("#00944d").performClick()
        assertEquals(Color.Black, style("stvori Bog").color)
        // The status bar takes the theme colour with full alpha, the same hex as the tapped
        // swatch.
        assertEquals(0xff00944d.toInt(), app.window.statusBarColor)
        // The theme is stored as that hex string under utils.theme.
        assertEquals("#00944d", sharedHelper.getString(app, utils.theme))
    }

    @Test
    fun fontSheetChangesTheTextAndResetRestoresIt() {
        reader()
        row("Font")
        // The first slider is taken as the text size and set to 30.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(30f) }
        node("Athelas").performClick()
        node("Update").performClick()
        assertEquals(30.sp, style("stvori Bog").fontSize)
        assertEquals(fontOf("Athelas"), style("stvori Bog").fontFamily)
        // The size is stored as the Float's string, so 30 becomes "30.0".
        assertEquals("30.0", sharedHelper.getString(app, "textsize"))
        row("Reset")
        // Reset brings back 18 sp, Euphemia and the reset status bar colour.
        assertEquals(18.sp, style("stvori Bog").fontSize)
        assertEquals(fontOf("Euphemia"), style("stvori Bog").fontFamily)
        assertEquals(app.getColor(R.color.reset), app.window.statusBarColor)
    }

    @Test
    fun reminderTimeSetsADailyAlarmWhoseNotificationOpensTheChapter() {
        reader()
        // Stored hour and minute are seeded first, so the picker must open showing 7:30.
        sharedHelper.putInt(app, utils.hour, 7)
        sharedHelper.putInt(app, utils.minities, 30)
        row("Reminder time")
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        assertEquals(7, shadowOf(picker).hourOfDay)
        assertEquals(30, shadowOf(picker).minute)
        picker.updateTime(21, 15)
        // Confirming the picker stores the new hour and schedules the alarm.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(21, sharedHelper.getInt(app, utils.hour))
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The stored timestamp must equal the alarm's trigger time, and the alarm repeats once a
        // day.
        assertEquals(sharedHelper.getString(app, "timestamp"), "${alarm.triggerAtTime}")
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // Book and chapter are stored before the receiver runs, so its notification leads to that
        // chapter.
        sharedHelper.putInt(app, utils.booknum_key, 2)
        sharedHelper.putInt(app, utils.chapternum, 1)
        // Runs the receiver with the alarm's own intent, as a firing alarm would.
        ReminderReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        val open = shadowOf(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications[0].contentIntent).savedIntent
        // Hands the notification's intent to the running activity through onNewIntent.
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app, open) }
        // The first clickable "Read Chapter" node opens the chapter that was stored above.
        rule.onAllNodes(hasText("Read Chapter") and hasClickAction())[0].performClick()
        text("u treći dan").assertIsDisplayed()
    }

    @Test
    fun storeLinksAboutAndFeedbackWhichNeedsAConnection() {
        reader()
        // Each store entry starts an activity whose data is the store page, read once with url().
        row("Rate us")
        node("Rate the app").performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.selriren.serbianbible", url())
        row("More apps")
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Apps", url())
        row("About us")
        assertEquals("AboutUs", app.navController.currentDestination?.route)
        rule.runOnUiThread { app.navController.popBackStack() }
        row("Feedback")
        assertEquals("feedback/{screenName}", app.navController.currentDestination?.route)
        rule.runOnUiThread { app.navController.popBackStack() }
        // With no active network, Feedback must show the toast instead of opening the feedback
        // route.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        row("Feedback")
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun twoVersesSharedAsTextAndOneAsAPicture() {
        reader()
        // Tapping verses 1 and 3 selects them for sharing.
        text("stvori Bog").performClick()
        text("I reče Bog").performClick()
        openShare()
        node("Share as text").performClick()
        val sent = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Shared text lists each verse with its number, then the book and chapter with the verse
        // numbers joined by a comma.
        assertEquals("1. U početku stvori Bog nebo i zemlju.\n3. I reče Bog: neka bude svetlost. I bi svetlost.\nPostanje 1:1,3",
            sent.getStringExtra(Intent.EXTRA_TEXT))
        text("duh Božji").performClick()
        openShare()
        node("Picture").performClick()
        node("Share as picture").performClick()
        val args = app.navController.currentBackStackEntry!!.arguments!!
        // The editor's back-stack arguments are joined and cut to 14 characters, so only the start
        // of the verse text is compared.
        assertEquals("2 0 0 A zemlja", listOf("index", "booknum", "chapternum", "BibleViewModels").joinToString(" ") { args.getString(it)!! }.take(14))
    }

    private fun openShare() {
        icon("share").performClick()
        // Gives the share sheet 900 ms of looper time to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900))
    }

    @Test
    fun audioPlaysTheChapterAddressAndTextToSpeechReadsTheChapter() {
        reader()
        icon("play").performClick()
        node("Audio").performClick()
        // The player must be loaded with this chapter's audio address.
        assertEquals("https://example.org/audio/1/1.mp3", utils.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        icon("close").performClick()
        rule.waitForIdle()
        // Closing the player releases it and clears utils.exoPlayer.
        assertNull(utils.exoPlayer)
        icon("play").performClick()
        node("Text to speech").performClick()
        node("Play").performClick()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Speech starts at verse 1 and runs on into verse 2, so the chapter is read as one text.
        assertTrue(tts.lastSpokenText.startsWith("U početku stvori Bog nebo i zemlju. A zemlja"))
        node("Stop").performClick()
        assertTrue(tts.isStopped)
    }
}
