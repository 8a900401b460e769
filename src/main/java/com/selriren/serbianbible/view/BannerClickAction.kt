/*
 * Runs the tap action for a home banner as a no-argument function object, choosing what to do from
 * the banner_type string of the selected entry. Type "1" stores the web URL and opens the banner
 * bottom sheet after a delay, type "2" fills the festival fields and shows the festival popup, and
 * type "5" stores the video URL and starts the player. Types "1" and "5" require an internet
 * connection; otherwise a toast is shown instead. Results reach the UI through the shared
 * videoplay and popupfestival states.
 */
package com.selriren.serbianbible.view

import android.os.Handler
import android.os.Looper
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.R
import com.selriren.serbianbible.model.homebannerData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class BannerClickAction(
    private val array: ArrayList<homebannerData>,
    private val index: Int,
    private val mainActivity: MainActivity,
    private val videoplay: MutableState<String>,
    private val popupfestival: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val bannerbottomSheet: ModalBottomSheetState,
) : () -> Unit {

    /**
     * The index is 1-based, so index 1 reads array[0], and it must lie between 1 and array.size.
     */
    override operator fun invoke() {
        when (array[index - 1].banner_type) {

            "1" -> {
                // With no connection, nothing else changes: videoplay keeps its value and a toast
                // is shown.
                if (checkForInternet(mainActivity)) {
                    baseUrl = array[index - 1].promotion_web_url
                    videoplay.value = "weburl"
                    // The sheet opens 500 ms later, on the main looper, after baseUrl and
                    // videoplay are already set.
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            // animateTo is a suspend call, so it is launched in the supplied scope
                            // rather than called from the Handler callback.
                            scope.launch {
                                bannerbottomSheet.animateTo(ModalBottomSheetValue.Expanded)
                            }
                        }, 500)
                } else {
                    utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_internet_desc))
                }
            }

            "2" -> {

                // Clearing videoplay stops the web or video mode before the festival popup is
                // shown.
                videoplay.value = ""
                bannerimageurl = array[index - 1].banner_image_url
                bannerfestivalName = array[index - 1].festivel_name
                bannerfefivaldate = array[index - 1].festivel_date
                println("bannerfestivalName " + bannerfestivalName + " faou " + array[index - 1].festivel_name)
                // Raised last, so the banner fields above are already filled when the popup
                // appears.
                popupfestival.value = true
            }

            "5" -> {

                // demourl must be assigned before videoplayer runs, so the player gets this
                // banner's URL.
                if (checkForInternet(mainActivity)) {
                    demourl = array[index - 1].video_url
                    videoplayer(mainActivity)
                    videoplay.value = "videoclick"
                } else {
                    utils.ToastMessage(mainActivity, mainActivity.resources.getString(R.string.no_internet_desc))
                }
            }

            else -> {
                // Any other banner_type, including an empty one, only clears videoplay.
                videoplay.value = ""
            }
        }
    }
}
