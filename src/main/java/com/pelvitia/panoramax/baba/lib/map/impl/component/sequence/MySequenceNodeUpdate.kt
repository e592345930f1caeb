/*
 * Extension setters on MySequenceNode that store a new value and, when the map style is loaded,
 * apply it to the node's layers.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.sequence

import org.maplibre.android.style.layers.LayoutPropertyValue
import org.maplibre.android.style.layers.SymbolLayer

/** The applier re-orders the node's layers afterwards. */
fun MySequenceNode.setZIndex(zIndex: Int?) {
    this.zIndex = zIndex
}

/** A selected sequence has its line and photos in the selected colour and images. */
fun MySequenceNode.updateSelected(selected: Boolean) {
    this.selected = selected
    updateLineColor()
    // The image names end in the node id, so they only resolve to images registered under that id.
    // With no style loaded, no image is set.
    map.style?.getLayerAs<SymbolLayer>(photosLayerId)?.setProperties(
        LayoutPropertyValue(
            "icon-image",
            if (selected) "image_photo_selected_id_$id" else "image_photo_deselected_id_$id",
        ),
    )
}
