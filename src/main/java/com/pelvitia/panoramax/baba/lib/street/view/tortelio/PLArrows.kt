package com.pelvitia.panoramax.baba.lib.street.view.tortelio

import android.graphics.Bitmap
import android.graphics.Matrix

import com.tortelio.PLImage

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Owns the up and down arrow hotspots. arrowCenterY is added to every vertical position.
 */
class PLArrows(
    private var arrowCenterY: Float,
    private val imageUp: Bitmap,
    private val imageDown: Bitmap,
    val showArrowUp: Boolean,
    val showArrowDown: Boolean,
    val onArrowUpClick: () -> Unit,
    val onArrowDownClick: () -> Unit
) {
    private var ath = 0F
    private var atv = 0F

    val arrowUpHotspot: PLArrow
    val arrowDownHotspot: PLArrow

    init {
        // Each arrow reaches this instance's click callbacks through the listener.
        val listener = this
        arrowUpHotspot = PLArrow(listener, 28.toLong(), PLImage(imageUp, false))
        arrowDownHotspot = PLArrow(listener, 29.toLong(), PLImage(imageDown, false))

        move(ath, atv)
    }

    /**
     * Places the arrows 5 degrees on either side of (ath, atv + arrowCenterY), along a direction turned
     * by ath. For example, ath = 0, atv = 0 and arrowCenterY = 0 give up at (0, 5) and down at (0, −5).
     */
    fun move(ath: Float, atv: Float) {
        this.ath = ath
        this.atv = atv
        val atv = atv + arrowCenterY
        val distance = 5.0
        val angle = Math.toRadians(ath.toDouble())

        val upAngle = angle + (PI / 2)
        val upX = distance * cos(upAngle) + ath
        val upY = distance * sin(upAngle) + atv

        val downAngle = angle - (PI / 2)
        val downX = distance * cos(downAngle) + ath
        val downY = distance * sin(downAngle) + atv

        val upAth = upX.toFloat()

        // Rebuilding is flagged only when a coordinate actually changes.
        if (arrowUpHotspot.mAth != upAth) {
            arrowUpHotspot.mAth = upAth
            arrowUpHotspot.hasChangedCoordProperty = true
        }
        val upAtv = upY.toFloat()
        if (arrowUpHotspot.mAtv != upAtv) {
            arrowUpHotspot.mAtv = upAtv
            arrowUpHotspot.hasChangedCoordProperty = true
        }
        if (arrowDownHotspot.mAth != downX.toFloat()) {
            arrowDownHotspot.mAth = downX.toFloat()
            arrowDownHotspot.hasChangedCoordProperty = true
        }
        if (arrowDownHotspot.mAtv != downY.toFloat()) {
            arrowDownHotspot.mAtv = downY.toFloat()
            arrowDownHotspot.hasChangedCoordProperty = true
        }

        // Both bitmaps are rotated by −ath and re-set on every call, even when the position is
        // unchanged.
        val angleInDegrees: Float = -ath
        val upBitmap = rotateBitmapAroundPoint(
            imageUp,
            angleInDegrees,
            imageUp.height.toFloat()
        )
        val downBitmap = rotateBitmapAroundPoint(
            imageDown,
            angleInDegrees,
            imageDown.height.toFloat()
        )

        arrowUpHotspot.setImage(PLImage(upBitmap, false))
        arrowDownHotspot.setImage(PLImage(downBitmap, false))
    }

    companion object {
        /**
         * Rotates about (0, centerY). The result is sized to the rotated bounds, so it can be
         * larger than the input.
         */
        private fun rotateBitmapAroundPoint(
            bitmap: Bitmap,
            angleInDegrees: Float,
            centerY: Float
        ): Bitmap {
            val matrix = Matrix()

            // Translate the image to move the center point to (0, 0)
            matrix.postTranslate(-0.0f, -centerY)

            // Rotate the image around the origin
            matrix.postRotate(angleInDegrees)

            // Translate the image back to its original position
            matrix.postTranslate(0.0f, centerY)

            // Create a new rotated bitmap
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }
}
