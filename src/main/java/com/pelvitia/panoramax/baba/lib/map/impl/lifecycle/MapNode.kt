/*
 * Lifecycle contract for map elements; every hook defaults to a no-op, so a node overrides only
 * the steps it uses.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.lifecycle

/**
 * An element drawn on the map by [com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapApplier]:
 * it adds its sources, then its layers, then its listeners, and removes them in the reverse order.
 * A node with a higher [zIndex] draws above the nodes with a lower one.
 */
interface MapNode {
    /**
     * Defaults to null, so a node that sets no value has no stated place in the draw order.
     */
    val zIndex: Int?
        get() = null

    fun onAttachedSource() = Unit
    fun onAttachedLayer() = Unit
    fun onAttachedListener() = Unit
    fun onRemovedListener() = Unit
    fun onRemovedLayer() = Unit
    fun onRemovedSource() = Unit
    fun onLifecycleResume() = Unit
    fun onLifecyclePause() = Unit
}
