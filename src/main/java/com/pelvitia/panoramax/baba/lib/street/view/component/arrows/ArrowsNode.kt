/*
 * Builds a pair of up and down arrow hotspots from the constructor values and connects them to the
 * panorama held by plManager. The attach callbacks make this node the manager's listener and add
 * only the arrows whose show flags are set. Removal takes both hotspots out.
 */
package com.pelvitia.panoramax.baba.lib.street.view.component.arrows

import android.graphics.Bitmap

import com.tortelio.PLManager
import com.pelvitia.panoramax.baba.lib.street.view.component.PanoramaNode
import com.pelvitia.panoramax.baba.lib.street.view.tortelio.PLArrows

class ArrowsNode(
    val plManager: PLManager,
    arrowCenterY: Float,
    arrowUp: Bitmap,
    arrowDown: Bitmap,
    showArrowUp: Boolean,
    showArrowDown: Boolean,
    onArrowUpClick: () -> Unit,
    onArrowDownClick: () -> Unit,
) : PanoramaNode {
    val arrowsHotspot =
        PLArrows(
            arrowCenterY,
            arrowUp,
            arrowDown,
            showArrowUp,
            showArrowDown,
            onArrowUpClick,
            onArrowDownClick,
        )

    override fun onAttachedListener() {
        // Points the manager's listener at this node.
        plManager.listener = this
    }

    override fun onAttachedLayer() {
        // Throws IllegalStateException if no panorama is loaded when the layer attaches.
        val panorama = checkNotNull(plManager.panorama)
        with(arrowsHotspot) {
            // Inside with, the flags and hotspots resolve on arrowsHotspot, not on the constructor
            // parameters.
            if (showArrowUp) panorama.addHotspot(arrowUpHotspot)
            if (showArrowDown) panorama.addHotspot(arrowDownHotspot)
        }
    }

    override fun onRemovedLayer() {
        val panorama = checkNotNull(plManager.panorama)
        with(arrowsHotspot) {
            // Removes both hotspots without checking the show flags.
            listOf(arrowUpHotspot, arrowDownHotspot).forEach(panorama::removeHotspot)
        }
    }

}
