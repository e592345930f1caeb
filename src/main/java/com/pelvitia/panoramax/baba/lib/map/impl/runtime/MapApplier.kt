package com.pelvitia.panoramax.baba.lib.map.impl.runtime

import androidx.compose.runtime.AbstractApplier

import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.MapNode

import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView

/**
 * [AbstractApplier] implementation to apply [MapNode] objects to the [MapLibreMap] object.
 *
 * @param map The [MapLibreMap] instance to apply all the [MapNode]s to.
 * @constructor Constructs a new instance of [AbstractApplier] typed on [MapNode].
 */
internal class MapApplier(val map: MapLibreMap, val mapView: MapView) :
    AbstractApplier<MapNode>(MapNodeRoot) {

    //region Properties
    val decorations = mutableListOf<MapNode>()
    //endregion

    //region Applier lifecycle methods
    override fun insertBottomUp(index: Int, instance: MapNode) {
        // The node is recorded even before the style has loaded, so MapApplierStyleLoadedListener
        // can attach it later.
        this.decorations.add(index, instance)
        if (this.map.style?.isFullyLoaded != true) {
            return
        }
        instance.onAttachedSource()

        // The new node and every node with a higher z-index get their layers re-added in ascending
        // z-index order. This keeps the new layer below them. With existing z-indexes 1 and 5,
        // inserting 3 attaches 3 and then re-adds 5.
        decorations.filterNodeWithBiggerZIndex(instance)
            .sortedBy { it.zIndex }
            .forEach {
                if (it != instance) {
                    it.onRemovedLayer()
                }
                it.onAttachedLayer()
            }

        // Listeners are detached from every node, then re-attached in reverse list order.
        decorations.forEach {
            it.onRemovedListener()
        }
        decorations.asReversed().forEach {
            it.onLifecycleResume()
            it.onAttachedListener()
        }
    }

    override fun insertTopDown(index: Int, instance: MapNode) {
        // Nodes are inserted bottom-up.
    }

    override fun move(from: Int, to: Int, count: Int) {
        decorations.move(from, to, count)
    }

    override fun onClear() {
        if (this.map.style?.isFullyLoaded == true) {
            decorations.forEach {
                it.onRemovedListener()
                it.onLifecyclePause()
                it.onRemovedLayer()
                it.onRemovedSource()
            }
        }

        decorations.clear()
    }

    override fun remove(index: Int, count: Int) {
        if (this.map.style?.isFullyLoaded == true) {
            // Teardown runs in the reverse order of attachment: listener, pause, layer, then
            // source.
            for (c in 0..<count) {
                val i = index + c
                this.decorations[i].onRemovedListener()
                this.decorations[i].onLifecyclePause()
                this.decorations[i].onRemovedLayer()
                this.decorations[i].onRemovedSource()
            }
        }

        // A single removal uses removeAt. A range is cleared through its subList view.
        if (count == 1) {
            this.decorations.removeAt(index)
        } else {
            this.decorations.subList(index, index + count).clear()
        }
    }

    private companion object {

        // Keeps the given node and every node whose z-index is set and above the given node's one.
        private fun MutableList<MapNode>.filterNodeWithBiggerZIndex(
            mapNode: MapNode,
        ): List<MapNode> {
            val filteredList = mutableListOf<MapNode>()
            for (item in this) {
                val itemZIndex = item.zIndex
                val mapNodeZIndex = mapNode.zIndex
                // A node without a z-index is only kept when it is the given node. An equal
                // z-index is not counted as higher.
                if (item == mapNode || (itemZIndex != null && (mapNodeZIndex == null || itemZIndex > mapNodeZIndex))) {
                    filteredList.add(item)
                }
            }
            return filteredList
        }
    }
    //endregion
}
