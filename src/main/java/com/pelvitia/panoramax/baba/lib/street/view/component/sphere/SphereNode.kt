/*
 * Shows one bitmap on a spherical panorama that this node builds once and shares between its two
 * callbacks. onAttachedLayer loads the bitmap either as the sphere's texture (360 case) or as a
 * PLFlatImage hotspot sized to the bitmap (flat case). onAttachedSource resets the camera to yaw,
 * pitch and zoom 0, sets the rotation sensitivity and installs the panorama on the PLManager.
 */
package com.pelvitia.panoramax.baba.lib.street.view.component.sphere

import android.graphics.Bitmap

import com.tortelio.PLImage
import com.tortelio.PLManager
import com.tortelio.PLSphericalPanorama
import com.pelvitia.panoramax.baba.lib.street.view.component.PanoramaNode
import com.pelvitia.panoramax.baba.lib.street.view.tortelio.PLFlatImage
import com.pelvitia.panoramax.baba.lib.street.view.tortelio.PLTextureWithoutScale

class SphereNode(
    private val plManager: PLManager,
    private val image: Bitmap?,
    private val is360: Boolean
) : PanoramaNode {
    private val panorama: PLSphericalPanorama = PLSphericalPanorama()

    override fun onAttachedLayer() {
        updateImage(image, is360)
    }

    override fun onAttachedSource() {
        panorama.camera.lookAtAndZoomFactor(0.0f, 0.0f, 0.0f, false)
        panorama.camera.setRotationSensitivity(270.0f)
        plManager.panorama = panorama
    }

    private fun updateImage(
        image: Bitmap?,
        is360: Boolean
    ) {
        // A null bitmap leaves the panorama untouched: no texture or hotspot is added and the
        // pitch range is not set.
        if (image != null) {
            if (is360) {
                // A PLFlatImage left in hotspot slot 0 is removed, so only the sphere texture
                // shows the new image.
                if (panorama.hotspots.size > 0 && panorama.hotspots[0] is PLFlatImage) {
                    panorama.removeHotspotAtIndex()
                }
                panorama.setTexture(
                    PLTextureWithoutScale(
                        PLImage(
                            image,
                            false
                        )
                    ), 0
                )
                panorama.camera.pitchRange.min = -90f
                panorama.camera.pitchRange.max = 90f
            } else {
                panorama.removeTextures(1)
                if (panorama.hotspots.size > 0 && panorama.hotspots[0] is PLFlatImage) {
                    panorama.removeHotspotAtIndex()
                }
                val plImage = PLImage(image, false)
                PLFlatImage(
                    1,
                    PLTextureWithoutScale(
                        plImage
                    )
                ).apply {
                    // The flat quad takes the bitmap's pixel size, e.g. a 4000 by 3000 image gives
                    // mWidth 4000 and mHeight 3000.
                    mWidth = plImage.width.toFloat()
                    mHeight = plImage.height.toFloat()
                }.also { panorama.addHotspotAtIndex(it) }
                panorama.camera.pitchRange.min = -90f
                panorama.camera.pitchRange.max = 90f
            }
        }
    }
}
