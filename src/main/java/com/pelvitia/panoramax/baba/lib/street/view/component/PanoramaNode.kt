package com.pelvitia.panoramax.baba.lib.street.view.component

/**
 * A layer of the panorama scene, applied to the PLManager by PanoramaApplier.
 */
interface PanoramaNode {
    /** The node was inserted: it may give the manager its panorama. */
    fun onAttachedSource() {}

    /** The node puts its content into the manager's current panorama. */
    fun onAttachedLayer() {}

    /** The node takes its content out of the manager's current panorama. */
    fun onRemovedLayer() {}

    /** The node registers itself as the manager's listener. */
    fun onAttachedListener() {}
}
