/*
 * Builds the timer icon that shows 10 as a cached ImageVector, using three paths: the dial shared
 * with the other timer icons, a narrow 1, and a 0 with a hole. Neither digit is more than 3 units
 * wide, so both fit inside the hole of radius 7.
 */
package com.pelvitia.panoramax.baba.core.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Icons.Outlined.Timer10: ImageVector
    get() {
        // The icon is built on the first read and stored in _Timer10. Every later read returns that
        // same instance, so a change to the paths shows up only after the process starts again.
        if (_Timer10 != null) return _Timer10!!

        // The 24 by 24 viewport matches the 24dp default size, so one path unit draws as one dp.
        _Timer10 = ImageVector.Builder(
            name = "Timer_10",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The same top bar, ring, stem and hole as in the other timer icons, coordinate for
            // coordinate.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = DefaultFillType
            ) {
                // The top bar is a 6 by 2 rectangle from x 9 to 15 and y 1 to 3.
                moveTo(9f, 3f)
                verticalLineTo(1f)
                horizontalLineTo(15f)
                verticalLineTo(3f)
                horizontalLineTo(9f)
                close()
                // The outer circle has radius 9 around (12, 13) and spans 3 to 21 on both axes.
                // The detour from 17.65 to 20.45 adds the stem at the upper right.
                moveTo(12f, 22f)
                // On screen, the outer circle goes bottom, left, top, right, in cubic steps of
                // about 22.5 degrees.
                curveTo(10.767f, 22f, 9.604f, 21.763f, 8.512f, 21.288f)
                curveTo(7.421f, 20.813f, 6.467f, 20.167f, 5.65f, 19.35f)
                curveTo(4.833f, 18.533f, 4.188f, 17.579f, 3.713f, 16.487f)
                curveTo(3.237f, 15.396f, 3f, 14.233f, 3f, 13f)
                curveTo(3f, 11.767f, 3.237f, 10.604f, 3.713f, 9.512f)
                curveTo(4.188f, 8.421f, 4.833f, 7.467f, 5.65f, 6.65f)
                curveTo(6.467f, 5.833f, 7.421f, 5.188f, 8.512f, 4.713f)
                curveTo(9.604f, 4.238f, 10.767f, 4f, 12f, 4f)
                curveTo(13.033f, 4f, 14.025f, 4.167f, 14.975f, 4.5f)
                curveTo(15.925f, 4.833f, 16.817f, 5.317f, 17.65f, 5.95f)
                // The stem tip has legs of 1.4 along each axis, which make a square turned 45
                // degrees.
                lineTo(19.05f, 4.55f)
                lineTo(20.45f, 5.95f)
                lineTo(19.05f, 7.35f)
                curveTo(19.683f, 8.183f, 20.167f, 9.075f, 20.5f, 10.025f)
                curveTo(20.833f, 10.975f, 21f, 11.967f, 21f, 13f)
                curveTo(21f, 14.233f, 20.763f, 15.396f, 20.288f, 16.487f)
                curveTo(19.813f, 17.579f, 19.167f, 18.533f, 18.35f, 19.35f)
                curveTo(17.533f, 20.167f, 16.579f, 20.813f, 15.488f, 21.288f)
                curveTo(14.396f, 21.763f, 13.233f, 22f, 12f, 22f)
                close()
                // The inner circle has radius 7 and is traced in the opposite direction to the
                // outer circle. Under the non-zero fill rule it stays empty, which leaves a ring 2
                // units wide. Tracing both loops the same way would fill the dial solid.
                moveTo(12f, 20f)
                // The hole goes bottom, right, top, left, the reverse of the order the outer
                // circle takes.
                curveTo(13.933f, 20f, 15.583f, 19.317f, 16.95f, 17.95f)
                curveTo(18.317f, 16.583f, 19f, 14.933f, 19f, 13f)
                curveTo(19f, 11.067f, 18.317f, 9.417f, 16.95f, 8.05f)
                curveTo(15.583f, 6.683f, 13.933f, 6f, 12f, 6f)
                curveTo(10.067f, 6f, 8.417f, 6.683f, 7.05f, 8.05f)
                curveTo(5.683f, 9.417f, 5f, 11.067f, 5f, 13f)
                curveTo(5f, 14.933f, 5.683f, 16.583f, 7.05f, 17.95f)
                curveTo(8.417f, 19.317f, 10.067f, 20f, 12f, 20f)
                close()
            }
            // Each digit is its own path, so its winding is never added to the ring's.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = DefaultFillType
            ) {
                // Left digit 1, narrower so that two digits fit in the dial.
                moveTo(11.0f, 16.5f)
                // The stem runs from x 9.8 to 11.0, which is 1.2 wide, and the flag reaches left
                // to 8.6 across the top band.
                horizontalLineTo(9.8f)
                verticalLineTo(10.527f)
                horizontalLineTo(8.6f)
                verticalLineTo(9.033f)
                horizontalLineTo(11.0f)
                close()
            }
            // Together the two digits span 8.6 to 15.7, centred at 12.15, against the dial centre
            // at 12.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = DefaultFillType
            ) {
                // Right digit 0: the outer outline, then the inner hole traced the other way round so that it stays empty.
                moveTo(12.7f, 9.033f)
                // The outer box is 3 by 7.467, from x 12.7 to 15.7; the gap to the 1 is 12.7 minus
                // 11.0, which is 1.7 units.
                horizontalLineTo(15.7f)
                verticalLineTo(16.5f)
                horizontalLineTo(12.7f)
                verticalLineTo(9.033f)
                close()
                // The hole leaves side walls 1.2 wide, matching the 1's stem, and top and bottom
                // walls about 1.49 high, one band each.
                moveTo(13.9f, 10.527f)
                // This contour goes down, right, then up, which turns the opposite way to the
                // outer box's right, down, left.
                verticalLineTo(15.007f)
                horizontalLineTo(14.5f)
                verticalLineTo(10.527f)
                close()
            }
        }.build()

        // The !! is needed because a mutable top-level var can't be smart-cast after the null
        // check.
        return _Timer10!!
    }

/**
 * Null until the first read.
 */
private var _Timer10: ImageVector? = null
