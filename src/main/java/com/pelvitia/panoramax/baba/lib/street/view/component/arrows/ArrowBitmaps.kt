/*
 * Draws an arrow head as a four-point path on an ARGB bitmap: the tip, the right corner, an inner
 * notch and the left corner.
 */
package com.pelvitia.panoramax.baba.lib.street.view.component.arrows

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

/**
 * A white arrow head on a transparent square, pointing up or down, for the arrow hotspots.
 */
internal fun arrowBitmap(pointsUp: Boolean, size: Int = 128): Bitmap {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val tip = if (pointsUp) size * 0.15f else size * 0.85f
    val base = if (pointsUp) size * 0.85f else size * 0.15f
    val path = Path().apply {
        moveTo(size / 2f, tip)
        lineTo(size * 0.9f, base)
        // The notch sits two thirds of the way from tip to base. For size 128 pointing up, that is
        // (19.2 + 2 × 108.8) / 3 ≈ 78.9.
        lineTo(size / 2f, (tip + base * 2) / 3)
        lineTo(size * 0.1f, base)
        close()
    }
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    Canvas(bitmap).drawPath(path, paint)
    return bitmap
}
