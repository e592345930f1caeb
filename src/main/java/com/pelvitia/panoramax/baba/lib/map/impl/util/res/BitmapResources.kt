/*
 * Rasterises a drawable resource into an ARGB_8888 bitmap of its intrinsic size, rebuilt only when
 * a different Drawable instance arrives.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.util.res

import android.graphics.Bitmap

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.graphics.applyCanvas

@Composable
fun bitmapResource(@DrawableRes id: Int): Bitmap {
    val res = drawableResource(id = id)
    return remember(res) {
        val width = res.intrinsicWidth
        val height = res.intrinsicHeight
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            .applyCanvas {
                // The drawable paints within its bounds, so they cover the whole bitmap.
                res.setBounds(0, 0, this.width, this.height)
                res.draw(this)
            }
    }
}
