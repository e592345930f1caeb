/*
 * Creates the GL texture lazily from the image's bitmap, with linear filtering and both edges
 * clamped.
 */
package com.pelvitia.panoramax.baba.lib.street.view.tortelio

import android.opengl.GLUtils
import com.tortelio.PLImage
import com.tortelio.PLTexture
import javax.microedition.khronos.opengles.GL10

/**
 * A texture uploaded at the image's own size, not scaled to a power of two, so a large photo keeps
 * its resolution.
 */
class PLTextureWithoutScale(image: PLImage) : PLTexture(image, false) {

    override fun getTextureId(gl: GL10): Int {
        val bitmap = image.bitmap
        // The texture is made on the first call with a live bitmap and cached in mTextureId. A
        // recycled bitmap or a zero id from glGenTextures leaves it at 0, so the call returns 0
        // and a later call tries again.
        if (mTextureId == 0 && !bitmap.isRecycled) {
            val ids = IntArray(1)
            gl.glGenTextures(1, ids, 0)
            if (ids[0] != 0) {
                gl.glBindTexture(GL10.GL_TEXTURE_2D, ids[0])
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR.toFloat())
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR.toFloat())
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE.toFloat())
                gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE.toFloat())
                GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0)
                mTextureId = ids[0]
            }
        }
        return mTextureId
    }
}
