package com.pelvitia.panoramax.baba.lib.map.impl.runtime

import com.pelvitia.panoramax.baba.lib.map.impl.lifecycle.MapNode

import org.maplibre.android.maps.Style

/**
 * Once the [MapApplier] can start to apply [MapNode]s to a [MapLibreMap] object,
 * this [Style.OnStyleLoaded] will be triggered.
 *
 * @property applier The [MapApplier] whose [MapNode]s are attached once the style is loaded.
 * @constructor Constructs a new instance of [Style.OnStyleLoaded].
 */
internal class MapApplierStyleLoadedListener(private val applier: MapApplier) :
    Style.OnStyleLoaded {

    override fun onStyleLoaded(style: Style) {
        // Remain safe
        if (!style.isFullyLoaded) {
            return
        }

        val decorations = applier.decorations
        val map = applier.map

        // The map's current style is checked as well, not just the style passed to this callback.
        if (map.style?.isFullyLoaded != true) {
            return
        }

        // Call the MapNode life cycle methods to
        // display the mapPoints.
        decorations.forEach {
            // Every recorded node is attached in list order, with its source before its layer.
            it.onAttachedSource()
            it.onAttachedLayer()
        }

        // Resume and listener attachment use reversed list order, the same as insertBottomUp.
        decorations.asReversed().forEach {
            it.onLifecycleResume()
            it.onAttachedListener()
        }
    }
}
