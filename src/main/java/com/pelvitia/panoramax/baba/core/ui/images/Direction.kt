/*
 * Draws a 148 by 148 vector icon the first time the property is read, then keeps it in a
 * file-level variable so every later read returns that same ImageVector. The icon has a
 * translucent blue wedge opening upward from the centre, a blue dot at the centre, and two white
 * badges near the top corners. Each badge holds a dark diagonal arrow, and the left badge mirrors
 * the right one. Paths are painted in builder order, so the dot is drawn over the wedge's apex and
 * each arrow over its badge circle.
 */
package com.pelvitia.panoramax.baba.core.ui.images

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the getter first runs. The getter's final also step then stores the built vector here
 * for all later reads.
 */
private var cachedDirection: ImageVector? = null

/**
 * The getter returns the cached vector when there is one. Otherwise it builds the vector once,
 * stores it and returns it.
 */
public val Images.Direction: ImageVector
    get() {
        // The mutable top-level var is copied into a local so Kotlin can smart-cast it to non-null
        // before returning it.
        val cached = cachedDirection
        if (cached != null) {
            return cached
        }
        // The viewport matches the default size in dp, so one viewport unit is one dp at the
        // default size. Drawn at 296 dp, every coordinate below scales by 2.
        return ImageVector.Builder(
            name = "Direction",
            defaultWidth = 148.dp,
            defaultHeight = 148.dp,
            viewportWidth = 148f,
            viewportHeight = 148f,
        ).apply {
            // Viewing cone with its center dot
            group(
                clipPathData = PathBuilder()
                    .apply { moveTo(0f, 0f); horizontalLineToRelative(dx = 148f); verticalLineToRelative(dy = 148f); horizontalLineToRelative(dx = -148f); close() }
                    .nodes,
            ) {
                // The clip group around this path covers the whole 148 by 148 viewport, so it only
                // trims stroke that falls past the icon's edges. The white 2.5-unit stroke
                // outlines the 55 percent opaque blue fill.
                path(
                    fill = SolidColor(Color(color = 0xFF2954E9)),
                    fillAlpha = 0.55f,
                    stroke = SolidColor(Color(color = 0xFFFFFFFF)),
                    strokeLineWidth = 2.5f,
                    strokeLineMiter = 4f,
                ) {
                    // Four cubics form an arc from (22.23, 23.12) over the top at (74, 1.53) to
                    // (125.77, 23.12). The arc is symmetric about x = 74, and its top lies 72.47
                    // units above the centre at y = 74.
                    moveTo(x = 22.23f, y = 23.12f)
                    curveTo(
                        x1 = 29.03f,
                        y1 = 16.28f,
                        x2 = 37.1f,
                        y2 = 10.85f,
                        x3 = 45.98f,
                        y3 = 7.14f,
                    )
                    curveTo(
                        x1 = 54.87f,
                        y1 = 3.44f,
                        x2 = 64.39f,
                        y2 = 1.53f,
                        x3 = 74f,
                        y3 = 1.53f,
                    )
                    curveTo(
                        x1 = 83.62f,
                        y1 = 1.53f,
                        x2 = 93.14f,
                        y2 = 3.44f,
                        x3 = 102.02f,
                        y3 = 7.14f,
                    )
                    curveTo(
                        x1 = 110.9f,
                        y1 = 10.85f,
                        x2 = 118.97f,
                        y2 = 16.28f,
                        x3 = 125.77f,
                        y3 = 23.12f,
                    )
                    // The two straight edges meet at an apex at (74, 75.24), just below the
                    // centre, so the wedge narrows to the point that the dot then covers.
                    lineTo(x = 74f, y = 75.24f)
                    lineTo(x = 22.23f, y = 23.12f)
                    close()
                }
                // Center dot
                path(
                    fill = SolidColor(Color(color = 0xFF1E88E5)),
                    stroke = SolidColor(Color(color = 0xFFFFFFFF)),
                    strokeLineWidth = 2.49459f,
                    strokeLineMiter = 4f,
                ) {
                    // A circle of radius 8 centred on (74, 74) is built from four quarter-arc
                    // cubics. Each control-point offset of 4.42 is about 8 × 0.5523, the usual
                    // factor for approximating a quarter circle with a cubic.
                    moveTo(x = 74f, y = 82f)
                    curveTo(x1 = 78.42f, y1 = 82f, x2 = 82f, y2 = 78.42f, x3 = 82f, y3 = 74f)
                    curveTo(x1 = 82f, y1 = 69.58f, x2 = 78.42f, y2 = 66f, x3 = 74f, y3 = 66f)
                    curveTo(x1 = 69.58f, y1 = 66f, x2 = 66f, y2 = 69.58f, x3 = 66f, y3 = 74f)
                    curveTo(x1 = 66f, y1 = 78.42f, x2 = 69.58f, y2 = 82f, x3 = 74f, y3 = 82f)
                    close()
                }
            }

            // Right badge
            group(
                clipPathData = PathBuilder()
                    .apply { moveTo(x = 91.36f, y = 17.12f); horizontalLineToRelative(dx = 24f); verticalLineToRelative(dy = 24.16f); horizontalLineToRelative(dx = -24f); close() }
                    .nodes,
            ) {
                // Badge circle
                path(
                    fill = SolidColor(Color(color = 0xFFFFFFFF)),
                    fillAlpha = 0.75f,
                ) {
                    // The badge circle is centred near (103.64, 27.41) with a radius of about 8.7.
                    // It fits inside the group's clip box, which spans x 91.36 to 115.36 and y
                    // 17.12 to 41.28.
                    moveTo(x = 103.33f, y = 36.19f)
                    curveTo(x1 = 108.15f, y1 = 36.36f, x2 = 112.19f, y2 = 32.57f, x3 = 112.36f, y3 = 27.72f)
                    curveTo(x1 = 112.54f, y1 = 22.87f, x2 = 108.78f, y2 = 18.8f, x3 = 103.96f, y3 = 18.63f)
                    curveTo(x1 = 99.14f, y1 = 18.45f, x2 = 95.1f, y2 = 22.25f, x3 = 94.92f, y3 = 27.1f)
                    curveTo(x1 = 94.75f, y1 = 31.95f, x2 = 98.51f, y2 = 36.02f, x3 = 103.33f, y3 = 36.19f)
                    close()
                }
                // Diagonal arrow
                path(
                    fill = SolidColor(Color(color = 0xFF0A1F69)),
                ) {
                    // The arrow has three filled subpaths: a rounded end cap, an L-shaped head and
                    // a straight shaft. Together they point toward the lower right.
                    moveTo(x = 100.48f, y = 23.95f)
                    curveTo(x1 = 100.26f, y1 = 23.74f, x2 = 99.91f, y2 = 23.76f, x3 = 99.71f, y3 = 23.98f)
                    curveTo(x1 = 99.51f, y1 = 24.21f, x2 = 99.53f, y2 = 24.56f, x3 = 99.75f, y3 = 24.76f)
                    lineTo(x = 100.48f, y = 23.95f)
                    close()
                    // The head's corner is at (107.68, 31.79). One arm runs up to about (107.39,
                    // 25.75) and the other runs left to about (102.78, 32.03), and both end in
                    // small rounded caps.
                    moveTo(x = 107.68f, y = 31.79f)
                    curveTo(x1 = 107.99f, y1 = 31.77f, x2 = 108.22f, y2 = 31.51f, x3 = 108.2f, y3 = 31.21f)
                    lineTo(x = 107.96f, y = 26.28f)
                    curveTo(x1 = 107.95f, y1 = 25.97f, x2 = 107.69f, y2 = 25.74f, x3 = 107.39f, y3 = 25.75f)
                    curveTo(x1 = 107.09f, y1 = 25.77f, x2 = 106.86f, y2 = 26.03f, x3 = 106.87f, y3 = 26.33f)
                    lineTo(x = 107.09f, y = 30.72f)
                    lineTo(x = 102.73f, y = 30.93f)
                    curveTo(x1 = 102.43f, y1 = 30.95f, x2 = 102.2f, y2 = 31.2f, x3 = 102.21f, y3 = 31.51f)
                    curveTo(x1 = 102.22f, y1 = 31.81f, x2 = 102.48f, y2 = 32.04f, x3 = 102.78f, y3 = 32.03f)
                    lineTo(x = 107.68f, y = 31.79f)
                    close()
                    // The shaft is a narrow quadrilateral from the cap at (99.75, 24.76) to just
                    // inside the head at (108.03, 30.83).
                    moveTo(x = 99.75f, y = 24.76f)
                    lineTo(x = 107.29f, y = 31.65f)
                    lineTo(x = 108.03f, y = 30.83f)
                    lineTo(x = 100.48f, y = 23.95f)
                    lineTo(x = 99.75f, y = 24.76f)
                    close()
                }
            }

            // Left badge, mirrored
            group(
                clipPathData = PathBuilder()
                    .apply { moveTo(x = 56.36f, y = 17.12f); lineToRelative(dx = -24f, dy = 0f); lineToRelative(dx = -0f, dy = 24.16f); lineToRelative(dx = 24f, dy = 0f); close() }
                    .nodes,
            ) {
                // Badge circle
                path(
                    fill = SolidColor(Color(color = 0xFFFFFFFF)),
                    fillAlpha = 0.75f,
                ) {
                    // Each x here is 147.72 minus the matching right-badge x, so 103.33 becomes
                    // 44.39 and 112.36 becomes 35.36. The left badge is therefore mirrored about x
                    // = 73.86, while the wedge is centred on x = 74. The y values are unchanged.
                    moveTo(x = 44.39f, y = 36.19f)
                    curveTo(x1 = 39.57f, y1 = 36.36f, x2 = 35.53f, y2 = 32.57f, x3 = 35.36f, y3 = 27.72f)
                    curveTo(x1 = 35.18f, y1 = 22.87f, x2 = 38.95f, y2 = 18.8f, x3 = 43.76f, y3 = 18.63f)
                    curveTo(x1 = 48.58f, y1 = 18.45f, x2 = 52.63f, y2 = 22.25f, x3 = 52.8f, y3 = 27.1f)
                    curveTo(x1 = 52.97f, y1 = 31.95f, x2 = 49.21f, y2 = 36.02f, x3 = 44.39f, y3 = 36.19f)
                    close()
                }
                // Diagonal arrow
                path(
                    fill = SolidColor(Color(color = 0xFF0A1F69)),
                ) {
                    // This arrow has the same cap, head and shaft as the right badge's arrow,
                    // mirrored so it points toward the lower left. For example, 147.72 − 100.48
                    // gives the cap's x of 47.24.
                    moveTo(x = 47.24f, y = 23.95f)
                    curveTo(x1 = 47.46f, y1 = 23.74f, x2 = 47.81f, y2 = 23.76f, x3 = 48.01f, y3 = 23.98f)
                    curveTo(x1 = 48.21f, y1 = 24.21f, x2 = 48.2f, y2 = 24.56f, x3 = 47.97f, y3 = 24.76f)
                    lineTo(x = 47.24f, y = 23.95f)
                    close()
                    moveTo(x = 40.04f, y = 31.79f)
                    curveTo(x1 = 39.74f, y1 = 31.77f, x2 = 39.5f, y2 = 31.51f, x3 = 39.52f, y3 = 31.21f)
                    lineTo(x = 39.76f, y = 26.28f)
                    curveTo(x1 = 39.77f, y1 = 25.97f, x2 = 40.03f, y2 = 25.74f, x3 = 40.33f, y3 = 25.75f)
                    curveTo(x1 = 40.63f, y1 = 25.77f, x2 = 40.86f, y2 = 26.03f, x3 = 40.85f, y3 = 26.33f)
                    lineTo(x = 40.63f, y = 30.72f)
                    lineTo(x = 44.99f, y = 30.93f)
                    curveTo(x1 = 45.29f, y1 = 30.95f, x2 = 45.53f, y2 = 31.2f, x3 = 45.51f, y3 = 31.51f)
                    curveTo(x1 = 45.5f, y1 = 31.81f, x2 = 45.24f, y2 = 32.04f, x3 = 44.94f, y3 = 32.03f)
                    lineTo(x = 40.04f, y = 31.79f)
                    close()
                    moveTo(x = 47.97f, y = 24.76f)
                    lineTo(x = 40.43f, y = 31.65f)
                    lineTo(x = 39.7f, y = 30.83f)
                    lineTo(x = 47.24f, y = 23.95f)
                    lineTo(x = 47.97f, y = 24.76f)
                    close()
                }
            }
        }.build().also { cachedDirection = it }
    }
