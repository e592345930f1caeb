/*
 * Renders an ImageVector into an Android Bitmap: its painter draws through a standalone
 * CanvasDrawScope onto an ImageBitmap of the painter's intrinsic size, and the bitmap is
 * remembered per painter instance.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.util.res

import android.graphics.Bitmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

@Composable
fun vectorImageResource(imageVector: ImageVector): Bitmap {
    val vectorPainter = rememberVectorPainter(imageVector)
    val size = vectorPainter.intrinsicSize
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    return remember(vectorPainter) {
        // Intrinsic size is in pixels, from the vector's dp size at the current density; toInt
        // truncates, so 24.7 becomes 24.
        val imageBitmap = ImageBitmap(size.width.toInt(), size.height.toInt())
        val canvas = Canvas(imageBitmap)
        CanvasDrawScope().draw(
            density,
            layoutDirection,
            canvas,
            size
        ) {
            with(vectorPainter) {
                draw(size)
            }
        }
        imageBitmap.asAndroidBitmap()
    }
}
