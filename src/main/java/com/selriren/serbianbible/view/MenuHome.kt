/*
 * Builds the menu home: a scrolling column with the app title, a sideways row of banners from the
 * content data and section tiles two to a row. All of it sits inside a bottom sheet that can hold
 * a web page. Banner taps go to BannerClickAction, which shares demourl, the festival flag and the
 * sheet with this screen. The value of demourl then decides whether the sheet's web view or the
 * video dialog shows. Opening the festival popup starts at most one background download of its
 * picture, and the dialog switches to that picture once it arrives.
 */
package com.selriren.serbianbible.view

import android.graphics.BitmapFactory
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp
import com.selriren.serbianbible.model.Content
import com.selriren.serbianbible.navigation.Screen
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The menu home: the banners of the data file and a tile per section. */
@OptIn(ExperimentalMaterialApi::class)
fun menuscreenHome(navController: NavHostController, mainActivity: MainActivity, demourl: MutableState<String>, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        // Read once while this composition lives, so new content data shows only after the screen
        // is composed again.
        val banners = remember { Content.banners(mainActivity) }
        val popupfestival = remember { mutableStateOf(false) }
        val pictures = remember { mutableStateOf(false) }
        // Set when the festival picture arrives; the dialog keys its image on it.
        val fetched = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        // Starts hidden and never stops half expanded. BannerBottomSheetConfirmValueChange decides
        // which state changes the sheet accepts.
        val sheet = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden, confirmValueChange = BannerBottomSheetConfirmValueChange, skipHalfExpanded = true
        )
        val close = stringResource(R.string.label_Close)
        val tiles = listOf(
            R.string.menuhome_read to Screen.menuscreen.route, R.string.menuhome_calendar to Screen.sample_calendar.route,
            R.string.menuhome_pictures to null, R.string.menuhome_wallpapers to Screen.wallpapercategory.route,
            R.string.menuhome_videos to Screen.videocategory.route, R.string.menuhome_quotes to Screen.versetext.route,
            R.string.menuhome_prayers to Screen.MiraclePrayers.route, R.string.menuhome_favourites to Screen.favouriteScreen.route,
            R.string.menuhome_subscription to Screen.subscription.route, R.string.menuhome_about to Screen.AboutUs.route
        )
        ModalBottomSheetLayout(sheetState = sheet, sheetContent = {
            Column(Modifier.fillMaxWidth().height(500.dp)) {
                // Closing also clears demourl, which takes the web view out of the sheet.
                IconButton({ scope.launch { hideBannerBottomSheet(sheet); demourl.value = "" } }) {
                    Icon(painterResource(R.drawable.closecircle), close)
                }
                // The web view is built only while demourl is weburl, and it loads baseUrl.
                if (demourl.value == "weburl") AndroidView({ WebView(it).apply { loadUrl(baseUrl) } }, Modifier.fillMaxSize())
            }
        }) {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(8.dp)) {
                Text(stringResource(R.string.app_name), fontSize = getNonScaledSp(24))
                Row(Modifier.horizontalScroll(rememberScrollState()), Arrangement.spacedBy(8.dp)) {
                    banners.forEachIndexed { i, b ->
                        val label = when (b.banner_type) { "2" -> R.string.menuhome_banner_feast; "5" -> R.string.menuhome_banner_video; else -> R.string.menuhome_banner_web }
                        // BannerClickAction gets the index counted from 1, so the first banner
                        // passes 1.
                        Box(
                            Modifier.size(140.dp, 90.dp).background(colorResource(R.color.theme))
                                .clickable(onClick = BannerClickAction(banners, i + 1, mainActivity, demourl, popupfestival, scope, sheet)),
                            Alignment.Center
                        ) { Text(stringResource(label), color = Color.White) }
                    }
                }
                // Tiles go two to a row, each taking half the width, so the ten tiles make five
                // rows.
                tiles.chunked(2).forEach { row ->
                    Row {
                        // The pictures tile has no route and only toggles the category list below;
                        // every other tile navigates to its route.
                        row.forEach { (label, route) ->
                            Text(
                                stringResource(label), Modifier.weight(1f).padding(4.dp).background(colorResource(R.color.reset))
                                    .clickable { if (route == null) pictures.value = !pictures.value else navController.navigate(route) }
                                    .padding(12.dp),
                                color = Color.White
                            )
                        }
                    }
                }
                // Names and ids come from the same imageCategories list that the images screen
                // searches by id.
                if (pictures.value) Content.list(mainActivity, "imageCategories").forEach {
                    Text(it.optString("name"), Modifier.fillMaxWidth().clickable {
                        navController.navigate(Screen.images.with(it.optString("id"), it.optString("name")))
                    }.padding(12.dp))
                }
            }
        }
        LaunchedEffect(popupfestival.value) {
            // Fetched once per visit off the main thread; on failure the bundled picture stays.
            if (popupfestival.value && !oneTimeCall && checkForInternet(mainActivity)) {
                // Set before the download starts, so reopening the popup does not fetch again,
                // even after a failed download.
                oneTimeCall = true
                // Any failure while opening or decoding gives null and leaves the globals
                // unchanged. decodeStream also returns null for data it cannot decode.
                withContext(Dispatchers.IO) { runCatching { URL(bannerimageurl).openStream().use(BitmapFactory::decodeStream) }.getOrNull() }
                    ?.let { bitmapForFestivalPopup = it; image = bannerimageurl; fetched.value = true }
            }
        }
        if (popupfestival.value) Dialog({ popupfestival.value = false }) {
            Column(Modifier.background(Color.White).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Keying on fetched rebuilds the image slot when the download finishes, so it
                // reads the new picture.
                Box(Modifier.size(200.dp, 120.dp)) { key(fetched.value) { FestivalPopupImage.content() } }
                Text(bannerfestivalName, fontSize = getNonScaledSp(22))
                Text(bannerfefivaldate)
                Text(close, Modifier.clickable { popupfestival.value = false }.padding(12.dp))
            }
        }
        // Shown only while demourl is videoclick; dismissing the dialog or closing it clears
        // demourl.
        if (demourl.value == "videoclick") Dialog({ demourl.value = "" }) {
            Box(Modifier.size(300.dp, 200.dp).background(Color.Black)) {
                AudioBible.player()
                IconButton({ demourl.value = "" }, Modifier.align(Alignment.TopEnd).semantics { contentDescription = close }) {
                    AudioBible.closeIcon()
                }
            }
        }
    }
