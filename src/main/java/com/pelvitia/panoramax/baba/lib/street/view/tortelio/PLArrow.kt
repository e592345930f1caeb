/*
 * Draws one arrow image as a textured quad on the panorama sphere and forwards touches to the
 * owning PLArrows. Changing mAth, mAtv, mWidth or mHeight alone has no visible effect. The caller
 * must also set hasChangedCoordProperty, and the next internalRender then rebuilds the corner
 * vertices and texture coordinates through generateCoordValues before drawing. initializeValues
 * sets the defaults and marks the geometry stale. setImage swaps the texture without touching the
 * geometry.
 */
package com.pelvitia.panoramax.baba.lib.street.view.tortelio

import com.tortelio.PLImage
import com.tortelio.PLPanoramaBase
import com.tortelio.PLRenderer
import com.tortelio.PLSceneElementBase
import com.tortelio.PLTexture
import com.tortelio.enumerations.PLSceneElementTouchStatus
import com.tortelio.hotspots.PLIHotspot
import com.tortelio.interpreters.PLCommandInterpreter
import com.tortelio.structs.PLPosition

import java.nio.FloatBuffer
import java.util.ArrayList

import javax.microedition.khronos.opengles.GL10

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A textured quad on the sphere at yaw mAth and pitch mAtv. Identifier 28 triggers the up callback
 * and 29 the down callback of the listener.
 */
class PLArrow(
    private val hotSpotListener: PLArrows,
    identifier: Long,
    image: PLImage
) : PLSceneElementBase(identifier, PLTexture(image, false)), PLIHotspot {

    /**
     * Command text run through PLCommandInterpreter on a fresh touch-down; if it is null or empty,
     * nothing runs.
     */
    var mOnClick: String? = null

    var mOverAlpha: Float = 0f

    /**
     * Yaw (mAth) and pitch (mAtv), in degrees, of the quad's centre; they are read only when a
     * rebuild is requested.
     */
    var mAth: Float = 0f
    var mAtv: Float = 0f

    /**
     * These are half-extents in the tangent plane. With the defaults of 0.1 each, the corners sit
     * 0.1 along each tangent axis, so the quad is about 0.2 by 0.2 before being projected onto the
     * sphere.
     */
    var mWidth: Float = 0f
    var mHeight: Float = 0f

    /**
     * Holds 12 floats, x, y and z for each of four corners; it is allocated in initializeValues
     * and asserted non-null by generateCoordValues.
     */
    private var mVertexs: FloatArray? = null

    private var mVertexsBuffer: FloatBuffer? = null
    private var mTextureCoordsBuffer: FloatBuffer? = null

    override fun translate(gl: GL10) {
        // nothing
    }

    /**
     * internalRender clears this flag and then rebuilds the geometry, so each request produces one
     * rebuild.
     */
    var hasChangedCoordProperty = false


    /**
     * Uses the element's z as the radius, which is 1 by default. The result is reordered to (y, z,
     * x), so pitch 0 and yaw 0 give (0, 0, 1), while pitch 90 gives (0, 1, 0), straight up.
     */
    fun convertPitchAndYawToPosition(pitch: Float, yaw: Float): PLPosition {
        val radius = z

        // Degrees to radians
        val pitchRad = (90 - pitch) * 0.017453292f
        val yawRad = -yaw * 0.017453292f

        val x = (radius * sin(pitchRad) * cos((yawRad)))
        val y = (radius * sin(pitchRad) * sin((yawRad)))
        val z = (radius * cos(pitchRad))

        return PLPosition(y, z, x)
    }

    private fun generateCoordValues() {
        val vertexs = mVertexs!!

        // Obtention de la position, de la Vue et de l'Up.
        val pos = convertPitchAndYawToPosition(mAtv, mAth)
        // A point a tiny pitch step higher gives vu, the local upward direction, as a difference.
        val posnext = convertPitchAndYawToPosition(mAtv + 0.0001f, mAth)

        val vpx = 0f - pos.x
        val vpy = 0f - pos.y
        val vpz = 0f - pos.z

        val vux = (posnext.x - pos.x)
        val vuy = (posnext.y - pos.y)
        val vuz = (posnext.z - pos.z)

        // The cross products vv = vp × vu and vr = vp × vv give two perpendicular directions
        // tangent to the sphere at pos. A zero-length result skips normalisation and stays zero.
        var vvx = vpy * vuz - vpz * vuy
        var vvy = vpz * vux - vpx * vuz
        var vvz = vpx * vuy - vpy * vux

        var vrx = vpy * vvz - vpz * vvy
        var vry = vpz * vvx - vpx * vvz
        var vrz = vpx * vvy - vpy * vvx

        val linvv = vvx * vvx + vvy * vvy + vvz * vvz
        if (linvv != 0f) {
            val t = 1f / sqrt(linvv)

            vvx *= t
            vvy *= t
            vvz *= t
        }
        val linvr = vrx * vrx + vry * vry + vrz * vrz
        if (linvr != 0f) {
            val t = 1f / sqrt(linvr)

            vrx *= t
            vry *= t
            vrz *= t
        }

        val dx = mWidth / 1f
        val dy = mHeight / 1f

        // With the defaults, dx = dy = 0.1, so size ≈ 0.1414 and halfAngle = π/4.
        val size = sqrt((dx * dx + dy * dy).toDouble()).toFloat()
        val halfAngle = asin(dy / size)

        // These angles put the corners at (−dx, dy), (dx, dy), (−dx, −dy) and (dx, −dy) in the
        // vv/vr plane. That zigzag order is what the four-vertex triangle strip in internalRender
        // needs.
        val angreq = floatArrayOf(
            PI.toFloat() - halfAngle,
            halfAngle,
            PI.toFloat() + halfAngle,
            (2 * PI).toFloat() - halfAngle
        )
        val points = ArrayList<PLPosition>(4)
        var i = 0
        while (i < angreq.size) {
            val cosa = cos(angreq[i].toDouble()).toFloat()
            val sina = sin(angreq[i++].toDouble()).toFloat()
            var x = pos.x + size * cosa * vvx + size * sina * vrx
            var y = pos.y + size * cosa * vvy + size * sina * vry
            var z = pos.z + size * cosa * vvz + size * sina * vrz

            // Each corner is pulled back to unit length, so the corners lie at radius 1 whatever z
            // is.
            val ilen = x * x + y * y + z * z
            if (ilen != 0f) {
                val t = 1f / sqrt(ilen)
                x *= t
                y *= t
                z *= t
            }
            points.add(PLPosition(x, y, z))
        }

        val a = points[0]
        val b = points[1]
        val c = points[2]
        val d = points[3]

        System.arraycopy(
            floatArrayOf(
                a.x,
                a.y,
                a.z,
                b.x,
                b.y,
                b.z,
                c.x,
                c.y,
                c.z,
                d.x,
                d.y,
                d.z,
            ), 0, vertexs, 0, vertexs.size
        )

        val texCoords = FloatArray(8)

        // Texture coordinates for corners a, b, c and d in order: (1,1), (0,1), (1,0), (0,0).
        System.arraycopy(
            floatArrayOf(
                1.0f,
                1.0f,
                0.0f,
                1.0f,
                1.0f,
                0.0f,
                0.0f,
                0.0f,
            ), 0, texCoords, 0, texCoords.size
        )

        mVertexsBuffer = vertexs.makeFloatBuffer()
        mTextureCoordsBuffer = texCoords.makeFloatBuffer()
    }

    /**
     * Returns null until the first rebuild has created the buffers.
     */
    override fun getVertexs(): FloatArray? {
        return if (mVertexsBuffer != null) mVertexs else null
    }


    override fun finalize() {
        mTextureCoordsBuffer = null
        mVertexsBuffer = null
        mVertexs = null
        super.finalize()
    }

    /**
     * Only a touch-down that changes the status runs mOnClick and returns true. The up and down
     * callbacks fire on every call, chosen by identifier.
     */
    override fun touchDown(panorama: PLPanoramaBase): Boolean {
        val touched = if (mTouchStatus != PLSceneElementTouchStatus.PLSceneElementTouchStatusDown) {
            mTouchStatus = PLSceneElementTouchStatus.PLSceneElementTouchStatusDown
            if ((mOnClick != null) && (mOnClick!!.length > 0)) PLCommandInterpreter().interpret(
                panorama.internalView,
                mOnClick!!
            )
            true
        } else false
        val arrows = hotSpotListener
        if (mIdentifier == 28L) {
            arrows.onArrowUpClick.invoke()
        } else if (mIdentifier == 29L) {
            arrows.onArrowDownClick.invoke()
        }
        return touched
    }

    override fun initializeValues() {
        super.initializeValues()
        mVertexs = FloatArray(12)

        mWidth = 0.1f
        mHeight = 0.1f

        mAth = 0f
        mAtv = 0f

        mIsYZAxisInverseRotation = true


        z = 1f

        mOnClick = null


        mAlpha = 0.8f
        mDefaultAlpha = 0.8f
        mOverAlpha = 1f

        hasChangedCoordProperty = true
    }

    override fun internalRender(gl: GL10, renderer: PLRenderer) {
        if (hasChangedCoordProperty) {
            hasChangedCoordProperty = false
            generateCoordValues()
        }

        // Nothing is drawn in a frame that lacks a non-zero texture id or either buffer.
        val texId = if (!mTextures.isEmpty()) mTextures[0].getTextureId(gl) else 0
        if (texId != 0) {
            if (mVertexsBuffer != null) {
                if (mTextureCoordsBuffer != null) {
                    gl.glEnable(GL10.GL_TEXTURE_2D)


                    // The default mAlpha is used when the view is valid for a transition or the
                    // touch is out; otherwise mOverAlpha is used.
                    gl.glColor4f(
                        1f,
                        1f,
                        1f,
                        if (renderer.internalView?.mIsValidForTransition == true || mTouchStatus == PLSceneElementTouchStatus.PLSceneElementTouchStatusOut) this.mAlpha else mOverAlpha
                    )

                    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexsBuffer)
                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureCoordsBuffer)

                    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY)
                    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY)

                    gl.glEnable(GL10.GL_CULL_FACE)
                    gl.glCullFace(GL10.GL_FRONT)
                    gl.glShadeModel(GL10.GL_SMOOTH)
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, texId)

                    gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4)

                    gl.glDisable(GL10.GL_TEXTURE_2D)
                    gl.glDisable(GL10.GL_BLEND)
                    gl.glDisableClientState(GL10.GL_VERTEX_ARRAY)
                    gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY)
                }
            }
        }
    }


    /**
     * The texture list is cleared under its lock before the new texture is added. PLArrows calls
     * this on every move with a freshly rotated bitmap.
     */
    fun setImage(image: PLImage) {
        if (mTextures.size > 0) {
            synchronized(mTextures) {
                mTextures.clear()
            }
        }
        addTexture(PLTexture(image, false))
    }
}
