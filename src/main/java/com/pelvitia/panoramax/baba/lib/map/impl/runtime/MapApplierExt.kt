/*
 * Walks the applier's decorations on style changes, lifecycle events and z-index moves; resume and
 * pause act only on a fully loaded style, and resume goes in reverse order.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.runtime

import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.MapNode
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapStyle

/**
 * Loads another style: the nodes let go of their listeners, then get their sources, layers and
 * listeners back on the new style once it is loaded.
 */
internal fun MapApplier.onNewStyle(mapStyle: MapStyle) {
    decorations.forEach {
        it.onRemovedListener()
        it.onLifecyclePause()
    }
    map.setStyle(mapStyle.uri, MapApplierStyleLoadedListener(this))
}

internal fun MapApplier.onLifecycleResume() {
    if (map.style?.isFullyLoaded == true) decorations.asReversed().forEach { it.onLifecycleResume() }
}

internal fun MapApplier.onLifecyclePause() {
    if (map.style?.isFullyLoaded == true) decorations.forEach { it.onLifecyclePause() }
}

/**
 * The map is going away: the nodes stop listening; their sources and layers go with the map.
 */
internal fun MapApplier.onLifecycleDestroy() {
    decorations.forEach {
        it.onRemovedListener()
        it.onLifecyclePause()
    }
}

/**
 * After a change of [node]'s z-index: its layers and those of the nodes drawn above it are added
 * again in ascending z-index order, as on insertion.
 */
internal fun MapApplier.move(node: MapNode) {
    // Skips nodes outside decorations and styles not yet fully loaded.
    if (node !in decorations || map.style?.isFullyLoaded != true) return
    val zIndex = node.zIndex
    node.onRemovedLayer()
    // Example: other nodes at z 1, 2 and 5 and the node moved to 3. Only the z-5 node is removed,
    // then the node and it are added back as 3, 5. A moved node with a null z-index removes every
    // z-indexed node and goes back first.
    decorations
        .filter { it != node && it.zIndex != null && (zIndex == null || it.zIndex!! > zIndex) }
        .onEach { it.onRemovedLayer() }
        .plus(node)
        .sortedBy { it.zIndex }
        .forEach { it.onAttachedLayer() }
}
