/*
 * Draws the festival popup picture, choosing on each composition between the bitmap in
 * bitmapForFestivalPopup and a bundled drawable. Both branches use FillBounds, so the picture is
 * stretched and its aspect ratio is not kept.
 */
package com.selriren.serbianbible.view

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.selriren.serbianbible.R

internal object FestivalPopupImage {
    @JvmField
    var content: @Composable () -> Unit = {
        // Downloaded festival image if available, otherwise the bundled fallback
        if (image != null
            && image!!.isNotEmpty()
            && bitmapForFestivalPopup != null) {
            // This branch runs only when image is non-null and non-empty and a bitmap exists.
            Image(
                bitmap = bitmapForFestivalPopup!!.asImageBitmap(), contentDescription = "", contentScale = ContentScale.FillBounds)
        }
         else {
            // This branch runs when image is null or empty or no bitmap is set, so the popup still
            // shows a picture.
            Image(painter = painterResource(R.drawable.offlinefestivalpopup), contentDescription = "", contentScale = ContentScale.FillBounds)
        }
    }
}
