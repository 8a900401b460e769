/*
 * Builds the app's single navigation graph, starting at onboarding. Most destinations are
 * registered through route, which turns each Screen's keys into optional string query arguments;
 * home and feedback use path segments instead, so callers must build those routes by hand. While
 * composing, it also hands its controller to MainActivity and sets the two shared bottom-sheet
 * states. One EditImageViewModel is created here, and only the image editor destination receives
 * it.
 */
package com.selriren.serbianbible.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.view.EditImageViewModel
import com.selriren.serbianbible.view.home
import com.selriren.serbianbible.view.loginpageBottom
import com.selriren.serbianbible.view.modalBottomSheetStates

/**
 * Called from MainActivity's setContent; each recomposition writes the remembered controller and
 * sheet states back into the shared fields that other screens read.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SetUpNavigation(mainActivity: MainActivity) {
    val navController = rememberNavController()
    // MainActivity's back callback pops through this field.
    mainActivity.navController = navController
    // skipHalfExpanded makes both sheets move straight between hidden and fully expanded.
    modalBottomSheetStates = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    loginpageBottom = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Created outside the NavHost, so it belongs to the activity rather than to a back-stack
    // entry, and Imageedit gets the same instance each time it opens.
    val editImageViewModel: EditImageViewModel = viewModel()

    // Every fresh composition of the graph shows onboarding first.
    NavHost(navController = navController, startDestination = Screen.onboarding.route) {
        route(Screen.onboarding) { SplashScreenRoute(navController, mainActivity, 0).invoke(it, currentComposer, 0) }
        route(Screen.menuscreenHome) { MenuHomeRoute(navController, mainActivity, 0).invoke(it, currentComposer, 0) }
        route(Screen.menuscreen) { MenuScreenRoute(navController, mainActivity, 0).invoke(it, currentComposer, 0) }
        // Path arguments, not query ones: a reader link must carry all four segments, such as
        // home/1/3/Name/5, or it matches no destination.
        composable(Screen.home.route + "/{book}/{chapter}/{name}/{verse}") {
            // A missing argument becomes an empty string, and trim drops spaces around each value.
            val arg = { key: String -> it.arguments?.getString(key).orEmpty().trim() }
            home(navController, mainActivity, arg("book"), arg("chapter"), arg("name"), arg("verse"))
        }
        // AboutUs navigates here as feedback/AboutUs, so screenName names the page the feedback
        // came from.
        composable(Screen.feedback.route + "/{screenName}") { FeedbackDestination(navController, mainActivity)(it) }
        route(Screen.AboutUs) { AboutUsDestination(navController, mainActivity)(it) }
        route(Screen.Privacypolicy) { PrivacyPolicyDestination(navController, mainActivity)(it) }
        route(Screen.TermsandCondition) { TermsAndConditionDestination(navController, mainActivity)(it) }
        route(Screen.subscription) { SubscriptionScreen(mainActivity)(it) }
        route(Screen.sample_calendar) { CalendarDestination(mainActivity, navController)(it) }
        route(Screen.MiraclePrayers) { MiraclePrayersScreen(mainActivity, navController)(it) }
        route(Screen.MiraclePrayersDetailed) { MiraclePrayersDetailedDestination(mainActivity, navController)(it) }
        route(Screen.images) { ImageScreen(mainActivity, navController)(it) }
        route(Screen.singleimage) { ImageDownloadScreen(mainActivity, navController)(it) }
        route(Screen.favouriteScreen) { FavouriteScreen(navController, mainActivity)(it) }
        route(Screen.wallpapercategory) { WallpaperCategoryScreen(navController, mainActivity)(it) }
        route(Screen.wallpapers) { WallpapersScreen(mainActivity, navController)(it) }
        route(Screen.wallpaperdownload) { WallpaperDownloadDestination(mainActivity, navController)(it) }
        route(Screen.wallpaperfavourite) { WallpaperFavouriteDestination(navController, mainActivity)(it) }
        route(Screen.videocategory) { VideoCategoryScreen(navController, mainActivity)(it) }
        route(Screen.video_show) { VideoShowScreen(navController, mainActivity)(it) }
        route(Screen.video_play) { VideoPlayScreen(navController, mainActivity)(it) }
        route(Screen.favvideo) { FavouriteVideoDestination(navController, mainActivity)(it) }
        route(Screen.versetext) { VerseTextDestination(mainActivity, navController)(it) }
        // Routes with keys get their values from the query string that Screen.with writes, each
        // value URI-encoded; a key absent from the link arrives as null.
        route(Screen.textquotes) { QuotesTextRoute(mainActivity, navController, 0).invoke(it, currentComposer, 0) }
        route(Screen.textquoteseditor) { TextQuotesEditorRoute(mainActivity, navController, 0).invoke(it, currentComposer, 0) }
        route(Screen.texteditor) { TextEditorRoute(mainActivity, navController, 0).invoke(it, currentComposer, 0) }
        route(Screen.quotesImagecategory) { QuotesImageCategoryRoute(mainActivity, navController, 0).invoke(it, currentComposer, 0) }
        route(Screen.verseimage) { QuotesImageRoute(mainActivity, navController, 0).invoke(it, currentComposer, 0) }
        route(Screen.Imageedit) {
            // The only destination given the shared editImageViewModel.
            ImageEditorRoute(navController, mainActivity, editImageViewModel, 0).invoke(it, currentComposer, 0)
        }
        route(Screen.favouritequotes) { FavouriteQuotesDestination(navController, mainActivity)(it) }
    }
}

/** Registers [screen] with its query arguments, each an optional string. */
private fun NavGraphBuilder.route(screen: Screen, content: @Composable (NavBackStackEntry) -> Unit) =
    composable(screen.pattern, screen.keys.map { key ->
        navArgument(key) { type = NavType.StringType; nullable = true; defaultValue = null }
    }) { content(it) }
