/*
 * Declares the panorama scene's nodes for a composition that runs under a PanoramaApplier, reading
 * the PLManager from that applier. Both nodes are built once per key with an empty update. A
 * changed input is therefore applied by key() replacing the whole node, never by updating it in
 * place.
 */
package com.pelvitia.panoramax.baba.lib.street.view

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import com.pelvitia.panoramax.baba.lib.street.view.component.PanoramaNode
import com.pelvitia.panoramax.baba.lib.street.view.component.arrows.ArrowsNode
import com.pelvitia.panoramax.baba.lib.street.view.component.arrows.arrowBitmap
import com.pelvitia.panoramax.baba.lib.street.view.component.sphere.SphereNode
import com.pelvitia.panoramax.baba.lib.street.view.model.StreetViewImage
import com.pelvitia.panoramax.baba.lib.street.view.runtime.PanoramaApplier

/**
 * The panorama scene: the loaded photo (as the sphere or a flat image) and, once no other photo is
 * loading, the up/down arrows. A change of photo or of the arrows' settings replaces that node.
 */
@Composable
internal fun ScopedStreetViewComposition(
    onArrowUpClick: () -> Unit,
    onArrowDownClick: () -> Unit,
    currentImage: StreetViewImage?,
    loadingImage: StreetViewImage?,
    arrowCenterY: Float,
    showArrowUp: Boolean,
    showArrowDown: Boolean,
    bitmap: Bitmap?,
) {
    val plManager = (currentComposer.applier as PanoramaApplier).plManager
    // When there is no current image, the photo counts as flat.
    val is360 = currentImage?.is360 ?: false
    // For example, a newly loaded bitmap or a switch between 360 and flat changes the key, so the
    // old sphere node is removed and a new one is created.
    key(bitmap, is360) {
        ComposeNode<PanoramaNode, PanoramaApplier>(
            factory = { SphereNode(plManager, bitmap, is360) },
            update = {},
        )
    }
    if (currentImage != null && loadingImage == null) {
        // The arrow bitmaps live as long as this branch stays composed. When loading starts they
        // are forgotten, and they are drawn again once it ends.
        val arrowUp = remember { arrowBitmap(pointsUp = true) }
        val arrowDown = remember { arrowBitmap(pointsUp = false) }
        // The click callbacks are not part of the key, so new lambdas from the caller do not
        // rebuild the node; the node keeps the ones it was created with.
        key(arrowCenterY, showArrowUp, showArrowDown) {
            ComposeNode<PanoramaNode, PanoramaApplier>(
                factory = {
                    ArrowsNode(
                        plManager,
                        arrowCenterY,
                        arrowUp,
                        arrowDown,
                        showArrowUp,
                        showArrowDown,
                        onArrowUpClick,
                        onArrowDownClick,
                    )
                },
                update = {},
            )
        }
    }
}
