/*
 * Draws a texture on a curved strip bent along an arc of a radius-3 circle in front of the camera,
 * and acts as a hotspot that can run a stored command. initializeValues sets the default alphas
 * and marks the geometry as stale. internalRender rebuilds the vertex and texture-coordinate
 * buffers whenever that mark is set or the renderer size changes, then draws them as one triangle
 * strip. touchDown sets the touch status, and internalRender reads that status to choose between
 * the normal alpha and the touched alpha.
 */
package com.pelvitia.panoramax.baba.lib.street.view.tortelio

import com.tortelio.PLITexture
import com.tortelio.PLPanoramaBase
import com.tortelio.PLRenderer
import com.tortelio.PLSceneElementBase
import com.tortelio.enumerations.PLSceneElementTouchStatus
import com.tortelio.hotspots.PLIHotspot
import com.tortelio.interpreters.PLCommandInterpreter
import com.tortelio.structs.PLPosition
import java.nio.FloatBuffer
import javax.microedition.khronos.opengles.GL10
import kotlin.math.cos
import kotlin.math.sin

/**
 * PLFlatImage class implementation.<br />This class is a concrete implementation class for the PLIHotspot interface
 */
class PLFlatImage(handle: Long, texture: PLITexture?) : PLSceneElementBase(handle, texture), PLIHotspot {
    /** Stores the width  */
    var mWidth: Float = 0.0f

    /** Stores the height  */
    var mHeight: Float = 0.0f

    /** Stores the command  */
    var mOnClick: String? = null

    /** Stores the alpha value used while touched  */
    var mOverAlpha: Float = 0.0f

    /** Stores the vertexs buffer  */
    var mVertexsBuffer: FloatBuffer? = null

    /** Stores the texture coords buffer  */
    var mTextureCoordsBuffer: FloatBuffer? = null

    /** Stores the vertices  */
    var mVertexs:FloatArray? = null

    /** Indicates whether the coordinates must be rebuilt  */
    var hasChangedCoordProperty:Boolean = false

    /**
     * Renderer size used for the last geometry build; internalRender compares it with the current
     * size on every frame to decide whether to rebuild.
     */
    var renderWidth:Int = 0

    var renderHeight:Int = 0

    @Deprecated("Deprecated in Java", ReplaceWith("super.finalize()"))
    public override fun finalize() {
        this.mTextureCoordsBuffer = null
        this.mVertexsBuffer = null
        this.mVertexs = null
        super.finalize()
    }

    /**
     * Returns mVertexs only after internalRender has created the vertex buffer, and null before
     * that.
     */
    override fun getVertexs(): FloatArray? {
        return if (mVertexsBuffer != null) mVertexs else null
    }

    /**
     * Sets the alpha to 0.8 normally and 1.0 while touched. Setting hasChangedCoordProperty to
     * true forces the first internalRender call to build the buffers.
     */
    public override fun initializeValues() {
        super.initializeValues()
        mVertexs = FloatArray(12)
        mIsYZAxisInverseRotation = true
        z = 1f
        mOnClick = null
        mAlpha = 0.8f
        mDefaultAlpha = 0.8f
        mOverAlpha = 1.0f
        hasChangedCoordProperty = true
    }

    public override fun internalRender(gl: GL10, renderer: PLRenderer) {

        if (hasChangedCoordProperty || renderWidth != renderer.getSize().width || renderHeight != renderer.getSize().height) {
            hasChangedCoordProperty = false
            renderWidth = renderer.getSize().width
            renderHeight = renderer.getSize().height
            val positions: MutableList<PLPosition> = ArrayList<PLPosition>(4)

            // The strip size scales with the render height. For a height of 1000, flatImageWidth
            // is 1.7 - 0.34 = 1.36. For an image with mWidth/mHeight of 0.5, flatImageHeight is
            // 0.5 * 1.36 = 0.68.
            val flatImageWidth = renderHeight * 0.0017f - 0.34f
            val flatImageHeight = mWidth/mHeight*flatImageWidth
            val sphereRadius = 3f
            val imageDistanceFromCamera = -2.25f

            // The image is bent along an arc of the sphere, in front of the camera
            if(mWidth/mHeight < 1f) {
                // In the portrait case, flatImageHeight is treated as the arc length, so the angle
                // span is arc length divided by radius. Example: 0.68 / 3 ≈ 0.227 rad, split into
                // 40 steps of about 0.0057 rad.
                val angleSpan = flatImageHeight/sphereRadius
                val startAngle = -angleSpan/2
                val endAngle = angleSpan/2
                val numberOfIntermediatePositions = 40
                val stepAngle = (endAngle - startAngle)/numberOfIntermediatePositions
                val newHeight = flatImageWidth/2

                // The inclusive range gives 41 columns. Each column adds a top vertex and then a
                // bottom vertex, so the strip has 82 vertices, which is the count passed to
                // glDrawArrays.
                for (i in 0..numberOfIntermediatePositions) {
                    val angle = i*stepAngle+startAngle
                    val x = (sphereRadius * sin(angle.toDouble())).toFloat()
                    val z = (sphereRadius * cos(angle.toDouble())).toFloat()
                    // The camera offset pulls the arc toward the viewer. At angle 0, z is 3 - 2.25
                    // = 0.75.
                    positions.add(PLPosition(x, newHeight, z+imageDistanceFromCamera))
                    positions.add(PLPosition(x, -newHeight, z+imageDistanceFromCamera))
                }

            } else {
                // In the landscape or square case, the arc always spans a fixed 40 degrees, and
                // only the height depends on the aspect ratio.
                val startAngle = Math.toRadians(-20.0).toFloat()
                val endAngle = Math.toRadians(20.0).toFloat()
                val numberOfIntermediatePositions = 40
                val stepAngle = (endAngle - startAngle)/numberOfIntermediatePositions
                // The half-height is the arc length (40 degrees in radians times the radius, about
                // 2.094) divided by the aspect ratio and then halved. For an aspect ratio of 2,
                // that gives about 0.524.
                val newHeight = Math.toRadians(40.0).toFloat() * sphereRadius / (mWidth/mHeight) / 2
                for (i in 0..numberOfIntermediatePositions) {

                    val angle = i*stepAngle+startAngle
                    val x = (sphereRadius * sin(angle.toDouble())).toFloat()
                    val z = (sphereRadius * cos(angle.toDouble())).toFloat()
                    positions.add(PLPosition(x, newHeight,z+imageDistanceFromCamera))
                    positions.add(PLPosition(x, -newHeight,z+imageDistanceFromCamera))

                }
            }

            val size = positions.size
            val vertex = FloatArray(size * 3)
            val texture = FloatArray(size * 2)
            for (i in 0 until size) {
                val position = positions.get(i)
                vertex[i * 3] = position.x
                vertex[i * 3 + 1] = position.y
                vertex[i * 3 + 2] = position.z
                // Texture coordinates follow the strip: one column per pair of vertices
                val cellNumber = i/2
                // u runs from 1 at the first column to 0 at the last. With 82 vertices the divisor
                // is 40, so column 40 maps to 0. This reverses the texture relative to increasing
                // angle.
                val x =  1-cellNumber.toFloat()/(size/2-1)
                // Even indices are the top vertices and get v = 0; odd indices are the bottom
                // vertices and get v = 1.
                val y = if(i % 2 == 0 ) 0f else 1f
                texture[i * 2] = x
                texture[i * 2+1] = y
            }
            mVertexsBuffer = vertex.makeFloatBuffer()
            mTextureCoordsBuffer = texture.makeFloatBuffer()

        }

        // mTextures must be non-null here. If the list is empty, textureId stays 0 and nothing is
        // drawn.
        val textures = mTextures!!
        val textureId = if (textures.isNotEmpty()) textures[0].getTextureId(gl) else 0
        if (textureId != 0 && mVertexsBuffer != null && mTextureCoordsBuffer != null) {
            gl.glEnable(GL10.GL_TEXTURE_2D)

            val view = renderer.getInternalView()
            // Because && binds tighter than ||, mAlpha is used when the view is valid for a
            // transition or when the touch status is Out. In every other case the touched alpha is
            // used.
            gl.glColor4f(1.0f, 1.0f, 1.0f, if (view != null && view.mIsValidForTransition || mTouchStatus === PLSceneElementTouchStatus.PLSceneElementTouchStatusOut) mAlpha else mOverAlpha)
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexsBuffer)
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureCoordsBuffer)
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY)
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY)
            gl.glEnable(GL10.GL_CULL_FACE)
            // Front faces are culled, so only the side whose winding faces away from the strip's
            // vertex order is drawn.
            gl.glCullFace(GL10.GL_FRONT)
            gl.glShadeModel(GL10.GL_SMOOTH)
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId)
            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 82)
            gl.glDisable(GL10.GL_TEXTURE_2D)
            gl.glDisable(GL10.GL_BLEND)
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY)
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY)

        }
    }

    // The position is already part of the vertices, so no translation is applied
    public override fun translate(gl: GL10?) {
    }

    /*
     * (non-Javadoc)
     * @see com.tortelio.hotspots.PLIHotspot#touchDown(com.tortelio.PLPanoramaBase)
     */
    override fun touchDown(panorama: PLPanoramaBase?): Boolean {
        // A repeated touchDown while already Down returns false and does not run the command
        // again. The command runs only when it is non-empty, and in that case panorama must not be
        // null.
        if (mTouchStatus !== PLSceneElementTouchStatus.PLSceneElementTouchStatusDown) {
            mTouchStatus = PLSceneElementTouchStatus.PLSceneElementTouchStatusDown
            if (mOnClick != null && mOnClick!!.length > 0) {
                val interpreter: PLCommandInterpreter = PLCommandInterpreter()
                interpreter.interpret(panorama!!.internalView, mOnClick!!)
            }
            return true
        } else return false
    }

}
