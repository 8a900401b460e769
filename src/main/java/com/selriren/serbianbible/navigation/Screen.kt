package com.selriren.serbianbible.navigation

import android.net.Uri

/** The routes; [keys] are the query arguments that a route's destination reads, each optional. */
sealed class Screen(val route: String, vararg val keys: String) {
    /** The route filled with [values] in the order of [keys]. */
    fun with(vararg values: Any?): String =
        route + keys.zip(values).joinToString("&", "?") { (k, v) -> "$k=" + Uri.encode(v.toString()) }

    val pattern: String get() = route + if (keys.isEmpty()) "" else keys.joinToString("&", "?") { "$it={$it}" }

    object onboarding : Screen("onboarding")
    object menuscreenHome : Screen("menuscreenHome")
    object menuscreen : Screen("menuscreen")
    /** The reader: home/{book}/{chapter}/{name}/{verse}, as NavigateToHome*Action write it. */
    object home : Screen("home")
    /** feedback/{screenName} */
    object feedback : Screen("feedback")
    object AboutUs : Screen("AboutUs")
    object Privacypolicy : Screen("Privacypolicy")
    object TermsandCondition : Screen("TermsandCondition")
    object subscription : Screen("subscription")
    object sample_calendar : Screen("sample_calendar")
    object MiraclePrayers : Screen("MiraclePrayers")
    object MiraclePrayersDetailed : Screen("MiraclePrayersDetailed", "index")
    object images : Screen("images", "imagecategoryid", "imagecategoryname")
    object singleimage : Screen("singleimage", "index", "value", "id")
    object favouriteScreen : Screen("favouriteScreen", "position")
    object wallpapercategory : Screen("wallpapercategory")
    object wallpapers : Screen("wallpapers", "imagecategoryid", "imagecategoryname")
    /** index: the wallpaper's id, value: its picture */
    object wallpaperdownload : Screen("wallpaperdownload", "index", "value")
    object wallpaperfavourite : Screen("wallpaperfavourite", "index")
    object videocategory : Screen("videocategory")
    object video_show : Screen("video_show", "category_id", "category_name")
    object video_play : Screen("video_play", "index", "video_id", "category_name1")
    object favvideo : Screen("favvideo", "videoimage", "id")
    object versetext : Screen("versetext")
    object textquotes : Screen("textquotes", "imagecategoryid", "imagecategoryname", "index")
    object textquoteseditor : Screen("textquoteseditor", "imagecategoryid", "imagecategoryname", "index")
    object texteditor : Screen("texteditor")
    /** From a verse: index (verse), booknum, chapternum, BibleViewModels (the verse's text) */
    object quotesImagecategory : Screen("quotesImagecategory", "index", "booknum", "chapternum", "BibleViewModels")
    /** As quotesImagecategory, with the picture category and indextext (the chosen background) */
    object verseimage : Screen(
        "verseimage", "imagecategoryid", "imagecategoryname", "index", "indextext", "booknum", "chapternum", "BibleViewModels"
    )
    object Imageedit : Screen("Imageedit", "index", "indextext", "booknum", "chapternum", "BibleViewModels")
    object favouritequotes : Screen("favouritequotes", "index")
}
