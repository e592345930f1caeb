package com.pelvitia.panoramax.baba.lib.street.view.runtime

import androidx.compose.runtime.AbstractApplier

import com.tortelio.PLManager
import com.pelvitia.panoramax.baba.lib.street.view.component.PanoramaNode

/**
 * A concrete [Applier] of [PanoramaNode] instances.
 */
internal class PanoramaApplier(val plManager: PLManager) : AbstractApplier<PanoramaNode>(PanoramaNodeRoot) {

  /**
   * Child nodes in composition order; each index matches the one Compose passes to insert, move
   * and remove.
   */
  private val decorations = mutableListOf<PanoramaNode>()

  override fun insertBottomUp(index: Int, instance: PanoramaNode) {
    // Build bottom up.
    decorations.add(index, instance)

    instance.onAttachedSource()

    // Invalidate all layers now.
    decorations.forEach { streetViewLayer ->
      if (streetViewLayer != instance) streetViewLayer.onRemovedLayer()
      // Other layers are removed and re-added so every layer is reapplied in list order around the
      // new one.
      streetViewLayer.onAttachedLayer()
    }

    // Listeners are attached in reverse order.
    decorations.asReversed().forEach { streetViewLayer ->
      streetViewLayer.onAttachedListener()
    }
  }

  /**
   * Since we are building from bottom up and start with [PanoramaNodeRoot], these operations are
   * no-ops.
   */
  override fun insertTopDown(index: Int, instance: PanoramaNode) {
    // no-op
  }

  override fun move(from: Int, to: Int, count: Int) {
    decorations.move(from, to, count)
  }

  override fun onClear() {
    decorations.clear()
  }

  override fun remove(index: Int, count: Int) {
    // Nodes are notified before removal, while the indices still point at them.
    repeat(count) { i ->
      decorations[index + i].onRemovedLayer()
    }
    if (count == 1) {
      decorations.removeAt(index)
    } else {
      decorations.subList(index, index + count).clear()
    }
  }

}
