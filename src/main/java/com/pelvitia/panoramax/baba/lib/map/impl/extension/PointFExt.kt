/*
 * Builds a square hit area around a touched screen point.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.extension

import android.graphics.PointF
import android.graphics.RectF

private const val PADDING_TOUCH = 25f
internal fun PointF.toTouchRectF(
    padding: Float = PADDING_TOUCH,
): RectF {
    // For a point at (100, 100) with the default 25: left 75, top 125, right 125, bottom 75.
    return RectF(this.x - padding, this.y + padding, this.x + padding, this.y - padding)
}
