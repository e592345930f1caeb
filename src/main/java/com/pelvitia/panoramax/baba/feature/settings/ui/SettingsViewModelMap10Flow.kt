/*
 * Wraps the downstream collector in a MapViewModelMap1Collector chosen by variant on every
 * collect, then collects upstream into it, so each collection starts upstream afresh.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui

import com.pelvitia.panoramax.baba.feature.map.ui.MapViewModelMap1Collector

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsViewModelMap10Flow(
    val upstream: Flow<Any?>,
    val variant: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The variant selects which mapping the wrapping collector applies.
        val mapViewModelMap1Collector = when (this.variant) {
            // Only 0 is matched; any other value, e.g. 1 or -3, takes the else branch.
            0 -> MapViewModelMap1Collector(collector, 27)
            else -> MapViewModelMap1Collector(collector, 18)
        }

        // Suspends until upstream completes, and upstream exceptions reach the caller.
        upstream.collect(mapViewModelMap1Collector)
        return Unit
    }
}
