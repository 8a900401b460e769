/*
 * Handles a tap on one settings row by branching on a fixed row index to one of nine actions:
 * toggle dark mode, open the font sheet, open the theme picker, set the notification time, reset
 * to defaults, send feedback, rate the app, show About, or open a developer page in the store.
 * Every value the UI shows comes in as a MutableState owned by the caller, and this class writes
 * straight into those holders. Settings are first written through sharedHelper and then read back
 * into state, so the screen shows what was stored rather than what was meant to be stored. The
 * status bar colour comes from the stored theme hex string combined with the dark-mode flag.
 * Because the class implements () -> Unit, an instance can be passed directly wherever a click
 * callback is expected.
 */
package com.selriren.serbianbible.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import androidx.navigation.NavController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.R
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.utils.Companion.APPTHEME
import com.selriren.serbianbible.view.utils.Companion.ToastMessage
import com.selriren.serbianbible.view.utils.Companion.dark
import com.selriren.serbianbible.view.utils.Companion.fontis
import com.selriren.serbianbible.view.utils.Companion.letterlinespacing
import com.selriren.serbianbible.view.utils.Companion.lineHightspacing
import com.selriren.serbianbible.view.utils.Companion.minities
import com.selriren.serbianbible.view.utils.Companion.sharedHelper
import com.selriren.serbianbible.view.utils.Companion.textcontent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Click handler for the settings row at [index].
internal class SettingButtonAction(
    private val index: Int,
    private val intent: Intent,
    private val darkMode: MutableState<Boolean>,
    private val mainActivity: MainActivity,
    private val themeStatusbar: MutableState<Int>,
    private val theme: MutableState<String?>,
    private val coroutineScope: CoroutineScope,
    private val themeOpen: MutableState<Boolean>,
    private val hour: MutableState<Int>,
    private val minutes: MutableState<Int>,
    private val timestamp: MutableState<Long>,
    private val sharePrefValue: MutableState<String?>,
    private val fontFamily: MutableState<FontFamily?>,
    private val sliderPosition: MutableState<Float>,
    private val fontSpacing: MutableState<Float>,
    private val lineHeight: MutableState<Float>,
    private val navController: NavController,
    private val rateUs: MutableState<Boolean>,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val modalBottomSheetStateFont: ModalBottomSheetState,
) : () -> Unit {
    /**
     * Rows are numbered 0 to 8. The when has no else branch, so any other index matches nothing
     * and the tap has no effect.
     */
    override fun invoke() {
        when (index) {
            0 -> {
                // The extra records the dark-mode value from before the toggle below, not the new
                // value.
                intent.putExtra("darkmode", darkMode.value)
                //preferencehelper
                if (darkMode.value == false) {
                    // Dark mode is currently off, so true is stored and then read back. The state
                    // is set from the readback, not from the literal true.
                    sharedHelper.putBoolean(mainActivity, dark, true)
                    darkMode.value = sharedHelper.getBoolean(mainActivity, dark)

                    // If the readback is true, the status bar is black. The theme lookup runs only
                    // when the stored flag reads back false. For example, a light theme "#00944d"
                    // gives R.color.theme1, while a null or unlisted theme falls through to
                    // R.color.theme20.
                    themeStatusbar.value = if (darkMode.value) R.color.black else {
                        when (theme.value) {
                            "#2462aa" -> R.color.theme
                            "#00944d" -> R.color.theme1
                            "#e9d147" -> R.color.theme2
                            "#ef9052" -> R.color.theme3
                            "#d14ae0" -> R.color.theme4
                            "#8d622b" -> R.color.theme5
                            "#f93f3d" -> R.color.theme6
                            "#ee1a62" -> R.color.theme7
                            "#9f2bac" -> R.color.theme8
                            "#3e54af" -> R.color.theme9
                            "#0898ec" -> R.color.theme10
                            "#00abef" -> R.color.theme11
                            "#00bdd2" -> R.color.theme12
                            "#009689" -> R.color.theme13
                            "#41af5d" -> R.color.theme14
                            "#87c15d" -> R.color.theme15
                            "#ccdb5a" -> R.color.theme16
                            "#5e7d8a" -> R.color.theme17
                            "#7a5549" -> R.color.theme18
                            "#ff9534" -> R.color.theme19
                            "#693fb1" -> R.color.purp
                            "#2b47ac" -> R.color.reset
                            else -> R.color.theme20
                        }
                    }

                } else {
                    // Dark mode is currently on, so false is stored and then read back in the same
                    // way as the branch above.
                    sharedHelper.putBoolean(mainActivity, dark, false)
                    darkMode.value = sharedHelper.getBoolean(mainActivity, dark)

                    // This if-else chain gives the same theme-to-colour mapping as the when in the
                    // branch above. A new theme colour has to be added to both, and to the reset
                    // branch further down.
                    themeStatusbar.value = if (darkMode.value) R.color.black else {
                        if (theme.value == "#2462aa") R.color.theme
                        else if (theme.value == "#00944d") R.color.theme1
                        else if (theme.value == "#e9d147") R.color.theme2
                        else if (theme.value == "#ef9052") R.color.theme3
                        else if (theme.value == "#d14ae0") R.color.theme4
                        else if (theme.value == "#8d622b") R.color.theme5
                        else if (theme.value == "#f93f3d") R.color.theme6
                        else if (theme.value == "#ee1a62") R.color.theme7
                        else if (theme.value == "#9f2bac") R.color.theme8
                        else if (theme.value == "#3e54af") R.color.theme9
                        else if (theme.value == "#0898ec") R.color.theme10
                        else if (theme.value == "#00abef") R.color.theme11
                        else if (theme.value == "#00bdd2") R.color.theme12
                        else if (theme.value == "#009689") R.color.theme13
                        else if (theme.value == "#41af5d") R.color.theme14
                        else if (theme.value == "#87c15d") R.color.theme15
                        else if (theme.value == "#ccdb5a") R.color.theme16
                        else if (theme.value == "#5e7d8a") R.color.theme17
                        else if (theme.value == "#7a5549") R.color.theme18
                        else if (theme.value == "#ff9534") R.color.theme19
                        else if (theme.value == "#693fb1") R.color.purp
                        else if (theme.value == "#2b47ac") R.color.reset
                        else R.color.theme20
                    }
                }
            }
            1 -> {
                // hide() and show() suspend, so they run in a coroutine. From the open settings
                // sheet the font sheet shows once the settings sheet has hidden.
                coroutineScope.launch {
                    // If the settings sheet is open, it is hidden first and the font sheet is
                    // shown afterwards.
                    if (modalBottomSheetState.isVisible) {
                        modalBottomSheetState.hide()
                        modalBottomSheetStateFont.show()
                    } else {
                        // If the settings sheet is closed, it is opened first. The font sheet is
                        // shown only after that call returns, so both end up open, one after the
                        // other.
                        modalBottomSheetState.show()
                        modalBottomSheetStateFont.show()
                    }
                }
            }
            // This only raises a flag for the caller's composition to react to. Nothing in this
            // class sets it back to false.
            2 -> themeOpen.value = true
            3 -> {
                // Loading the stored hour and minute first means the time picker opens at the
                // saved time.
                hour.value = sharedHelper.getInt(mainActivity, utils.hour)
                minutes.value = sharedHelper.getInt(mainActivity, minities)

                 // The state holders themselves are passed in, not their current values. The hour
                 // and minute were just loaded from preferences above.
                 NotfiicationTime(
                    mainActivity,
                    hour,
                    minutes,
                    timestamp
                )
            }
            // Resets to defaults: dark mode off, theme "#2b47ac", font "Euphemia", and text size
            // and spacing taken from the defaults in utils. Each setting is stored first and then
            // read back into its state.
            4 -> {
                sharedHelper.putBoolean(mainActivity, dark, false)
                darkMode.value = sharedHelper.getBoolean(mainActivity, dark)

                sharedHelper.putString(mainActivity, utils.theme, "#2b47ac")
                theme.value = sharedHelper.getString(mainActivity, utils.theme)
                sharedHelper.putString(mainActivity, fontis, "Euphemia")
                sharePrefValue.value = sharedHelper.getString(mainActivity, fontis)
                // The stored font name selects a font resource. Because "Euphemia" was just
                // stored, the readback normally gives R.font.regular. Any name not in the list,
                // including null, gives R.font.gillsansmedium.
                fontFamily.value =
                    if (sharePrefValue.value == "Euphemia") FontFamily(
                        androidx.compose.ui.text.font.Font(
                            R.font.regular
                        )
                    ) else if (sharePrefValue.value == "Athelas") FontFamily(
                        androidx.compose.ui.text.font.Font(
                            R.font.athelasregular
                        )
                    ) else if (sharePrefValue.value == "PlayfairDisplay") FontFamily(
                        androidx.compose.ui.text.font.Font(
                            R.font.playfairdisplayregular
                        )
                    ) else if (sharePrefValue.value == "OpenSans") FontFamily(
                        androidx.compose.ui.text.font.Font(
                            R.font.opensans
                        )
                    ) else if (sharePrefValue.value == "AmericanTypewriter") FontFamily(
                        androidx.compose.ui.text.font.Font(
                            R.font.americantypewriterregular
                        )
                    ) else if (sharePrefValue.value == "FlamaSemicondensed") FontFamily(
                        androidx.compose.ui.text.font.Font(
                            R.font.flamasemicondensed
                        )
                    ) else if (sharePrefValue.value == "Kohinoordevanagar") FontFamily(
                        androidx.compose.ui.text.font.Font(
                            R.font.kohinoordevanagariregular
                        )
                    ) else FontFamily(
                        androidx.compose.ui.text.font.Font(
                            R.font.gillsansmedium
                        )
                    )
                // The key names do not match the fields: "font_space" stores letterlinespacing and
                // is read into fontSpacing, while "letterspace" stores lineHightspacing and is
                // read into lineHeight. The readback below uses the same pairing.
                sharedHelper.putString(mainActivity, "textsize", textcontent.toString())
                sharedHelper.putString(mainActivity, "font_space", letterlinespacing.toString())
                sharedHelper.putString(mainActivity, "letterspace", lineHightspacing.toString())

                // The values are stored as strings and parsed back. For example, a default of 16f
                // is stored as "16.0" and parses back to 16.0f. A null readback throws at !!, and
                // a non-numeric string throws NumberFormatException from toFloat.
                sliderPosition.value = sharedHelper.getString(mainActivity, "textsize")!!.toFloat()
                fontSpacing.value = sharedHelper.getString(mainActivity, "font_space")!!.toFloat()
                lineHeight.value = sharedHelper.getString(mainActivity, "letterspace")!!.toFloat()

                // Unlike the toggle in row 0, this expression maps the theme to a colour in both
                // the dark and the light case, so dark mode does not produce black here. The two
                // chains test "#2b47ac" and "#693fb1" in opposite order, but since the strings
                // differ the result is the same. With the theme just reset to "#2b47ac", both
                // chains give R.color.reset.
                themeStatusbar.value =
                    if (darkMode.value) if (theme.value == "#2462aa") R.color.theme else if (theme.value == "#00944d") R.color.theme1 else if (theme.value == "#e9d147") R.color.theme2 else if (theme.value == "#ef9052") R.color.theme3 else if (theme.value == "#d14ae0") R.color.theme4 else if (theme.value == "#8d622b") R.color.theme5 else if (theme.value == "#f93f3d") R.color.theme6 else if (theme.value == "#ee1a62") R.color.theme7 else if (theme.value == "#9f2bac") R.color.theme8 else if (theme.value == "#3e54af") R.color.theme9 else if (theme.value == "#0898ec") R.color.theme10 else if (theme.value == "#00abef") R.color.theme11 else if (theme.value == "#00bdd2") R.color.theme12 else if (theme.value == "#009689") R.color.theme13 else if (theme.value == "#41af5d") R.color.theme14 else if (theme.value == "#87c15d") R.color.theme15 else if (theme.value == "#ccdb5a") R.color.theme16 else if (theme.value == "#5e7d8a") R.color.theme17 else if (theme.value == "#7a5549") R.color.theme18 else if (theme.value == "#ff9534") R.color.theme19 else if (theme.value == "#693fb1") R.color.purp else if (theme.value == "#2b47ac") R.color.reset else R.color.theme20 else if (theme.value == "#2462aa") R.color.theme else if (theme.value == "#00944d") R.color.theme1 else if (theme.value == "#e9d147") R.color.theme2 else if (theme.value == "#ef9052") R.color.theme3 else if (theme.value == "#d14ae0") R.color.theme4 else if (theme.value == "#8d622b") R.color.theme5 else if (theme.value == "#f93f3d") R.color.theme6 else if (theme.value == "#ee1a62") R.color.theme7 else if (theme.value == "#9f2bac") R.color.theme8 else if (theme.value == "#3e54af") R.color.theme9 else if (theme.value == "#0898ec") R.color.theme10 else if (theme.value == "#00abef") R.color.theme11 else if (theme.value == "#00bdd2") R.color.theme12 else if (theme.value == "#009689") R.color.theme13 else if (theme.value == "#41af5d") R.color.theme14 else if (theme.value == "#87c15d") R.color.theme15 else if (theme.value == "#ccdb5a") R.color.theme16 else if (theme.value == "#5e7d8a") R.color.theme17 else if (theme.value == "#7a5549") R.color.theme18 else if (theme.value == "#ff9534") R.color.theme19 else if (theme.value == "#2b47ac") R.color.reset else if (theme.value == "#693fb1") R.color.purp else R.color.theme20
            }
            5 -> {
                // Navigation happens only when checkForInternet returns true. Otherwise the user
                // sees a toast and the screen stays where it is.
                if (mainActivity.checkForInternet()) {
                    // The feedback route gets "/bottomSheet" appended as an extra path segment.
                    navController.navigate(Screen.feedback.route + "/bottomSheet")
                } else ToastMessage(
                    mainActivity,
                    mainActivity.resources.getString(R.string.Please_check_your_internet_Connection)
                )
            }
            // Like themeOpen, this is a flag that the caller's composition reads. It is never
            // cleared here.
            6 -> rateUs.value = true
            7 -> navController.navigate(Screen.AboutUs.route)
            // Opens a store developer page chosen by the app-wide APPTHEME value.
            8 -> {
                // APPTHEME values 2 and 4 each have their own developer id. Every other value,
                // including unexpected ones, falls through to the else link.
                val url: String = when (APPTHEME) {
                    2 -> "https://play.google.com/store/apps/developer?id=Test+Publisher"
                    4 -> "https://play.google.com/store/apps/developer?id=Demo+Dev"
                    else -> "https://play.google.com/store/apps/developer?id=Sample+Apps"
                }
                // startActivity throws ActivityNotFoundException when no installed app handles
                // ACTION_VIEW for the link; a toast then says so.
                try {
                     mainActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // The toast text comes from a string resource, so it follows the device
                    // language.
                    ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_app_for_link))
                }
            }
        }
    }
}
