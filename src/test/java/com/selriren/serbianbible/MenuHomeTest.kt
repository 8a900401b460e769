/*
 * Checks the menu home and the screens it leads to under Robolectric: each tile's route, the two
 * banners with and without a network, and the feast popup. It also covers the About us share, rate
 * and feedback buttons, the feedback mail, the privacy and terms texts, and the subscription page.
 * Started intents are read from the shadow activity, toasts from ShadowToast, and the banner video
 * from the global utils.exoPlayer.
 */
package com.selriren.serbianbible

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.utils
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenuHomeTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Scrolls first, so tiles below the visible area can be clicked, then waits for the UI to
     * settle.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick().also { rule.waitForIdle() }
    private fun route() = rule.activity.navController.currentDestination?.route.orEmpty()
    /**
     * Takes the next recorded started intent off the shadow's queue, so each call returns a
     * different intent, or null when none is left.
     */
    private fun started() = shadowOf(rule.activity).nextStartedActivity
    private fun back() { rule.runOnUiThread { rule.activity.navController.popBackStack() }; rule.waitForIdle() }
    /**
     * Depth-first search of the view tree for the first WebView, or null if there is none.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun tilesOpenTheirRoutes() {
        rule.open()
        // Routes are compared by prefix, because a route may carry argument patterns after its
        // name. back() returns to the menu before the next tile is tried.
        mapOf("Read the Bible" to "menuscreen", "Calendar" to "sample_calendar", "Wallpapers" to "wallpapercategory",
            "Videos" to "videocategory", "Quotes" to "versetext", "Prayers" to "MiraclePrayers", "Favourites" to "favouriteScreen",
            "Subscription" to "subscription", "About us" to "AboutUs").forEach { (tile, r) ->
            click(tile); assertTrue(route().startsWith(r)); back()
        }
        click("Pictures"); click("Noć")
        // The Noć category must arrive with its id as the string "2".
        assertEquals("2", rule.activity.navController.currentBackStackEntry!!.arguments!!.getString("imagecategoryid"))
    }

    @Test
    fun bannersOpenWebPageAndVideo() {
        rule.open()
        click("Visit our page")
        // Advances the main looper by 600 ms so that delayed work before the page loads can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); rule.waitForIdle()
        assertEquals("https://example.org/", shadowOf(webView(rule.activity.window.decorView)).lastLoadedUrl)
        // The web page is closed by the first node described as Close and the video by the last.
        // Closing the video must clear utils.exoPlayer.
        rule.onAllNodesWithContentDescription("Close").onFirst().performClick(); rule.waitForIdle()
        assertNull(webView(rule.activity.window.decorView))
        click("Watch the video")
        assertEquals("https://example.org/video/banner.mp4", utils.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        rule.onAllNodesWithContentDescription("Close").onLast().performClick(); rule.waitForIdle()
        assertNull(utils.exoPlayer)
    }

    @Test
    fun withoutConnectionFeastPopupOnly() {
        // A null active network makes the app see no connection.
        shadowOf(rule.activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        rule.open()
        click("Visit our page")
        assertEquals(rule.activity.getString(R.string.no_internet_desc), ShadowToast.getTextOfLatestToast())
        // Resetting makes the next assertion depend on a new toast rather than the first one.
        ShadowToast.reset()
        click("Watch the video")
        assertEquals(rule.activity.getString(R.string.no_internet_desc), ShadowToast.getTextOfLatestToast())
        assertNull(utils.exoPlayer)
        click("Feast of the day")
        rule.onNodeWithText("Božić").assertExists(); rule.onNodeWithText("07.01.").assertExists()
        rule.onNodeWithText("Close").performClick(); rule.waitForIdle()
        rule.onNodeWithText("Božić").assertDoesNotExist()
    }

    @Test
    fun aboutUsButtons() {
        rule.open(Screen.AboutUs.route)
        click("Share the app")
        // Sharing goes through a chooser, so the SEND intent sits in its EXTRA_INTENT.
        val send = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=com.selriren.serbianbible"))
        click("Rate the app")
        assertTrue(started().dataString!!.endsWith("id=com.selriren.serbianbible"))
        click("Feedback")
        assertEquals("AboutUs", rule.activity.navController.currentBackStackEntry!!.arguments!!.getString("screenName"))
    }

    @Test
    fun feedbackSendsMailOnlyWithText() {
        rule.open(Screen.feedback.route + "/Menu")
        click("Send")
        assertEquals("Please write your feedback first", ShadowToast.getTextOfLatestToast())
        // An empty feedback shows a toast and starts nothing.
        assertNull(started())
        rule.onNodeWithText("Write your feedback").performTextInput("Lepo")
        click("Send")
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO to "mailto", mail.action to mail.data!!.scheme)
        assertEquals("Lepo", mail.getStringExtra(Intent.EXTRA_TEXT))
        // The subject ends with the screenName given in the route, here Menu.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith("Menu"))
    }

    @Test
    fun privacyAndTermsFromAboutShowTextAndGoBack() {
        rule.open(Screen.AboutUs.route)
        mapOf("Privacy policy" to R.string.privacy_text, "Terms and conditions" to R.string.terms_text).forEach { (link, text) ->
            click(link)
            rule.onNodeWithText(rule.activity.getString(text)).assertExists()
            // Back must return to the AboutUs route after each page.
            click("Back"); assertEquals("AboutUs", route())
        }
    }

    @Test
    fun subscribeOpensStoreSubscriptions() {
        rule.open(Screen.subscription.route)
        click("Subscribe")
        val view = started()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://play.google.com/store/account/subscriptions?package=com.selriren.serbianbible", view.dataString)
    }
}
