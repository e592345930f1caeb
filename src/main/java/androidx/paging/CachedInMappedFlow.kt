/*
 * Wraps a SafeFlow so that each collect call builds a fresh wrapper around the downstream
 * collector and hands it to the upstream, so no wrapper state carries over between collections.
 */
package androidx.paging

import com.pelvitia.panoramax.baba.feature.map.ui.MapViewModelSpecialCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SafeFlow

class CachedInMappedFlow(
    private val upstream: SafeFlow<Any?>,
    private val classId: Int,
) : Flow<Any?> {
    // classId selects which mapping collector wraps the downstream collector.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (classId) {
            0 -> {
                upstream.collect(CachedInCollector(collector, 0))
            }
            1 -> {
                upstream.collect(CachedInCollector(collector, 19))
            }
            2 -> {
                upstream.collect(CachedInCollector(collector, 23))
            }
            3 -> {
                upstream.collect(CachedInCollector(collector, 24))
            }
            4 -> {
                upstream.collect(CachedInCollector(collector, 25))
            }
            else -> {
                // Any classId outside 0 to 4, including negative values, lands here rather than
                // failing.
                upstream.collect(MapViewModelSpecialCollector(collector, 25))
            }
        }
    }
}
