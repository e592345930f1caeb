/*
 * A Flow that passes upstream collection through a mapping collector chosen by the variant given
 * at construction, so one class serves three mappings.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import androidx.room.coroutines.`FlowUtil$createFlow$$inlined$map$1`
import com.pelvitia.panoramax.baba.feature.settings.ui.`SettingsViewModel$special$$inlined$map$3$2`
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveSequencesPagingMapFlow<T>(
    private val upstream: `FlowUtil$createFlow$$inlined$map$1`,
    private val variant: Int,
) : Flow<T> {
    // Each variant wraps the collector in its own mapping collector
    override suspend fun collect(collector: FlowCollector<T>) {
        // Variant 0 uses mapping code 16 and variant 1 uses code 15. Any other value, including a
        // negative or unexpected one, falls through to code 17 instead of failing.
        when (variant) {
            0 -> upstream.collect(`SettingsViewModel$special$$inlined$map$3$2`(collector, 16))
            1 -> upstream.collect(`SettingsViewModel$special$$inlined$map$3$2`(collector, 15))
            else -> upstream.collect(`SettingsViewModel$special$$inlined$map$3$2`(collector, 17))
        }
    }
}
