package com.selriren.serbianbible.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/** The state of the picture editor: text size (sp on a 240 dp wide picture), colour, position (0 top to 1 bottom). */
class EditImageViewModel : ViewModel() {
    var textSize by mutableFloatStateOf(20f)
    var color by mutableIntStateOf(android.graphics.Color.WHITE)
    var position by mutableFloatStateOf(.5f)

    /** [background] 1080 px wide with [text] laid on it as the editor shows it. */
    fun draw(background: Bitmap, text: String): Bitmap {
        val out = Bitmap.createBitmap(1080, 1080 * background.height / background.width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawBitmap(background, null, Rect(0, 0, out.width, out.height), Paint(Paint.FILTER_BITMAP_FLAG))
        val k = 1080 / 240f
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).also { it.color = color; it.textSize = textSize * k }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, (1080 - 24 * k).toInt())
            .setAlignment(Layout.Alignment.ALIGN_CENTER).build()
        canvas.translate(12 * k, (out.height - layout.height) * position)
        layout.draw(canvas)
        return out
    }
}
