/*
 * Keeps process-wide UI state and constants in one companion object: back-navigation tags, the
 * shared ExoPlayer and PlayerView, a chapter number, preference key names and text sizes, plus a
 * toast helper and a tablet check. SharedHelper stores values in one private preferences file, and
 * every read falls back to false, 0 or null when the key is absent. The companion's vars are plain
 * globals, so whichever screen writes last wins. The tests read backCondition to learn which
 * screen is showing.
 */
package com.selriren.serbianbible.view

import android.content.Context
import android.widget.Toast
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class utils {
    companion object {
        /** Read by MainActivity's back handling. */
        var backCondition = ""
        var backHandler = ""

        /**
         * Overwrites the one global tag, so the previous value is lost.
         */
        fun setScreenBackCondition(tag: String) {
            backCondition = tag
        }

        fun setScreenBackHandler(tag: String) {
            backHandler = tag
        }

        fun ToastMessage(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * smallestScreenWidthDp is the shorter side in dp, so the answer does not flip on
         * rotation: a 411 dp wide phone gives false and a 600 dp tablet gives true.
         */
        fun TabDevice(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

        val sharedHelper = SharedHelper

        // keys of sharedHelper
        const val dark = "dark"
        const val theme = "theme"
        const val hour = "hour"
        const val minities = "minities"
        const val fontis = "fontis"
        const val booknum_key = "booknum"
        const val chapternum = "chapternum"

        // sizes
        const val default_fontSize = 16
        const val fontsizefortoppar = 18
        const val hometextverssize = 40
        const val textcontent = 18f
        const val icon = 24
        const val size25 = 25
        const val letterlinespacing = 0f
        const val lineHightspacing = 28f

        /** Selects the store page of SettingButtonAction row 8. */
        const val APPTHEME = 1

        var libearyChapterNo = 0
        var exoPlayer: ExoPlayer? = null
        var playerView: PlayerView? = null
    }
}

/** Settings and favourites in SharedPreferences. */
object SharedHelper {
    private fun prefs(context: Context) = context.getSharedPreferences("serbianbible", Context.MODE_PRIVATE)
    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()
    fun getBoolean(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)
    fun putInt(context: Context, key: String, value: Int) = prefs(context).edit().putInt(key, value).apply()
    fun getInt(context: Context, key: String): Int = prefs(context).getInt(key, 0)
    /**
     * A null value removes the key, so getString then returns null again.
     */
    fun putString(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()
    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)
}
