/*
 * Lists wallpaper categories, the pictures of one category, a picture screen and the favourite
 * wallpapers. The picture screen offers set-as-wallpaper, save, favourite and favourites-list
 * actions. Pictures are identified by name throughout: the name is what is loaded, saved, set and
 * stored as a favourite under favWallpapers.
 */
package com.selriren.serbianbible.view.wallpaper

import android.app.WallpaperManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.R
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.view.Image.categoryPictures
import com.selriren.serbianbible.view.image.action
import com.selriren.serbianbible.view.image.categoryList
import com.selriren.serbianbible.view.image.favWallpapers
import com.selriren.serbianbible.view.image.favouriteList
import com.selriren.serbianbible.view.image.favouriteToggle
import com.selriren.serbianbible.view.image.favourites
import com.selriren.serbianbible.view.image.itemList
import com.selriren.serbianbible.view.image.loadPicture
import com.selriren.serbianbible.view.image.pictureScreen
import com.selriren.serbianbible.view.image.savePicture
import com.selriren.serbianbible.view.utils

@Composable
fun wallpapercategory(navController: NavController, mainActivity: MainActivity) =
    categoryList(mainActivity, navController, "wallpaperCategories", stringResource(R.string.pic_wallpapers), Screen.wallpapers)

@Composable
fun wallpapers(mainActivity: MainActivity, navController: NavController, imagecategoryid: String, imagecategoryname: String) {
    val pictures = categoryPictures(mainActivity, "wallpaperCategories", imagecategoryid)
    // Each picture name fills the first slot of the row pair, with an empty second slot.
    itemList(mainActivity, imagecategoryname, pictures.map { it to "" }) {
        navController.navigate(Screen.wallpaperdownload.with(it, pictures[it]))
    }
}

/** id: the wallpaper's place in the list it came from, src: its picture. */
@Composable
fun wallpaperdownload(id: String, mainActivity: MainActivity, navController: NavController, src: String) =
    pictureScreen(mainActivity, src) {
        action(R.string.pic_set_wallpaper) {
            // runCatching turns any failure, such as a picture that does not load or an error from
            // WallpaperManager, into the not-saved toast instead of a crash.
            val set = runCatching {
                WallpaperManager.getInstance(mainActivity).setBitmap(loadPicture(mainActivity, src)!!)
            }.isSuccess
            utils.ToastMessage(mainActivity, mainActivity.getString(if (set) R.string.pic_wallpaper_set else R.string.pic_not_saved))
        }
        action(R.string.pic_save) { savePicture(mainActivity, src) }
        // Stars the picture name itself, so the same name in two categories shares one favourite.
        favouriteToggle(mainActivity, favWallpapers, src)
        // indexOf gives the picture's place among the stored favourites, or -1 when it is not one.
        action(R.string.pic_favourites) { navController.navigate(Screen.wallpaperfavourite.with(favourites(mainActivity, favWallpapers).indexOf(src))) }
    }

/** index: the place in the favourites of the wallpaper to list first. */
@Composable
fun wallpaperfavourite(navController: NavController, mainActivity: MainActivity, index: String) =
    favouriteList(mainActivity, favWallpapers, index) { i, name -> navController.navigate(Screen.wallpaperdownload.with(i, name)) }
