/*
 * Draws a view into a transparent ARGB bitmap sized to the view's own measured content.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

fun View.toBitmap(): Bitmap {

    // UNSPECIFIED lets the view measure to whatever size its content asks for.
    val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(measureSpec, measureSpec)

    val measuredWidth = measuredWidth
    val measuredHeight = measuredHeight

    // Layout must run before draw so the view and its children have bounds.
    layout(0, 0, measuredWidth, measuredHeight)
    // createBitmap throws if the measured width or height is zero.
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.TRANSPARENT)

    Canvas(bitmap).apply {
        this@toBitmap.draw(this)
    }

    return bitmap
}
