/*
 * Drives MainActivity's picture screens under Robolectric to check browsing by category, saving to
 * MediaStore, sharing, favouriting and setting a wallpaper. Each test opens a route through the
 * shared open helper, which first waits for the menu home, and then acts through Compose lookups
 * by text or content description. Saved bytes are caught by registering output streams on the
 * shadow content resolver before Save is tapped. The wallpaper call is caught by a custom shadow
 * that keeps the bitmap in a static field. Favourites are checked by going to the Favourites list,
 * and back where a later toggle is needed.
 */
package com.selriren.serbianbible

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selriren.serbianbible.navigation.Screen
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/**
 * Native graphics mode gives bitmaps real pixel data, which the sameAs comparison in the wallpaper
 * test depends on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PicturesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Waits for idle after every tap, so a navigation or toast has finished before the next lookup
     * or assertion.
     */
    private fun click(text: String) = rule.onNodeWithText(text).performClick().also { rule.waitForIdle() }
    /**
     * A picture is found by its content description, which the asserts below use as the asset file
     * name.
     */
    private fun pic(name: String) = rule.onNodeWithContentDescription(name)
    /**
     * Pops the navigation stack on the UI thread, then waits until the previous screen has
     * settled.
     */
    private fun back() = rule.runOnUiThread { rule.activity.navController.popBackStack() }.also { rule.waitForIdle() }

    @Test
    fun categoryPictureSaveShareAndFavourite() {
        rule.open(Screen.images.with("1", "Priroda"))
        pic("field.png").assertExists()
        pic("night.png").assertDoesNotExist()
        pic("sky.png").performClick()
        rule.waitForIdle()
        val resolver = shadowOf(rule.activity.contentResolver)
        val out = ByteArrayOutputStream()
        // Both row URIs feed one buffer. Save writes row 1, and the later Share uses row 2, as the
        // stream extra checked below shows.
        for (i in 1..2) resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$i"), out)
        click("Save")
        // The saved bytes must equal the asset byte for byte, so any re-encoding of the picture
        // would fail this check.
        assertArrayEquals(rule.activity.assets.open("img/sky.png").readBytes(), out.toByteArray())
        // single() also fails if Save inserted more than one row.
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("sky.png", insert.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        click("Share")
        // The started activity is a chooser, so the real send intent is unwrapped from its
        // EXTRA_INTENT.
        val send = shadowOf(rule.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Suffix 2 shows that Share made its own MediaStore entry instead of reusing the row that
        // Save inserted.
        assertEquals("${insert.uri}/2", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        click("Favourite")
        click("Favourites")
        pic("sky.png").assertExists()
        // Returns from the Favourites list to the picture, where the toggle now reads Unfavourite.
        back()
        click("Unfavourite")
        click("Favourites")
        pic("sky.png").assertDoesNotExist()
    }

    @Test
    fun unknownCategoryShowsNoPictures() {
        rule.open(Screen.images.with(null, null))
        // Null id and name must give an empty grid. Every asset under img is checked to be absent.
        for (name in rule.activity.assets.list("img")!!) pic(name).assertDoesNotExist()
    }

    @Test
    fun missingPictureIsNotSaved() {
        // Index 0 with null category arguments has no picture, so Save must end in the failure
        // toast without any insert.
        rule.open(Screen.singleimage.with(0, null, null))
        click("Save")
        assertEquals("Could not save", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(rule.activity.contentResolver).insertStatements.isEmpty())
    }

    /** ShadowWallpaperManager of this Robolectric needs an API 36 class, missing from the SDK 35 jar. */
    @Implements(WallpaperManager::class)
    class WallpaperShadow {
        /**
         * Stands in for WallpaperManager.setBitmap: it records the bitmap in set and returns 1
         * without touching the system.
         */
        @Implementation
        fun setBitmap(bitmap: Bitmap, rect: Rect?, backup: Boolean, which: Int): Int = 1.also { set = bitmap }
        companion object { var set: Bitmap? = null }
    }

    /**
     * The shadow is installed for this test only.
     */
    @Test
    @Config(shadows = [WallpaperShadow::class])
    fun wallpaperSetAndFavourite() {
        rule.open(Screen.wallpapercategory.route)
        click("Nebo")
        pic("sky.png").assertExists()
        pic("rose.png").assertDoesNotExist()
        pic("night.png").performClick()
        rule.waitForIdle()
        click("Set as wallpaper")
        // sameAs needs equal size and pixels, so the app must hand over the asset decoded
        // unchanged.
        assertTrue(WallpaperShadow.set!!.sameAs(BitmapFactory.decodeStream(rule.activity.assets.open("img/night.png"))))
        click("Favourite")
        click("Favourites")
        pic("night.png").assertExists()
    }
}
