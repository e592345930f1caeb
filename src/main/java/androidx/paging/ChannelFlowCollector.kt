/*
 * A single FlowCollector whose emit behaviour is chosen by classId, with channel holding the
 * object each branch acts on. Depending on the branch, it forwards values to a channel, updates
 * Compose state, refreshes a DataStore cache, invalidates a Room paging source, rebuilds a client
 * or moves shimmer bounds. Every branch casts channel, so classId must be paired with a channel of
 * the matching type, or the first emit throws ClassCastException. The secondary constructor fixes
 * classId 0.
 */
package androidx.paging

import android.os.Build
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.paging.compose.LazyPagingItems
import androidx.room.paging.CommonLimitOffsetImpl
import com.pelvitia.panoramax.baba.api.ClientProvider
import com.valentinilk.shimmer.ShimmerArea
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlowImpl
import okhttp3.Request.Builder
import okhttp3.internal.http.StatusLine
import kotlin.collections.IndexedValue

class ChannelFlowCollector(
    private val classId: Int,
    val channel: Any,
) : FlowCollector<Any?> {
    constructor(channel: SendChannel<*>) : this(0, channel)

    // classId selects which of the merged collectors this instance implements.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(t: Any?) {
        when (classId) {
            // send suspends while the channel is full, so backpressure reaches the upstream flow.
            0 -> {
                (channel as SendChannel<Any?>).send(t)
            }
            1 -> {
                val value = t as Unit
                val contentCaptureSessionCompat = channel as ContentCaptureSessionCompat
                // Handwriting is started only on API 34 and above. On older devices the Unit
                // signal is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    contentCaptureSessionCompat.imm.startStylusHandwriting(
                        contentCaptureSessionCompat.mView
                    )
                }
            }
            2 -> {
                val interaction = t as Interaction
                val mutableIntState = channel as ParcelableSnapshotMutableIntState
                // Press and Focus raise the counter, and Release, Unfocus and Cancel lower it, so
                // the counter tracks active interactions. For example, press, focus and release
                // leave 1. Other interactions leave the counter unchanged.
                if (interaction is PressInteraction.Press || interaction is FocusInteraction.Focus) {
                    mutableIntState.intValue = mutableIntState.intValue + 1
                } else if (interaction is PressInteraction.Release
                    || interaction is FocusInteraction.Unfocus
                    || interaction is PressInteraction.Cancel
                ) {
                    mutableIntState.intValue = mutableIntState.intValue - 1
                }
            }
            3 -> {
                val floatValue = (t as Number).toFloat()
                (channel as MotionDurationScaleImpl).scaleFactor = floatValue
            }
            4 -> {
                val value2 = t as Unit
                val dataStoreImpl = channel as DataStoreImpl<*>
                // The cache is reloaded only while its state is not Final, so once it reaches
                // Final, further signals do nothing.
                if (dataStoreImpl.inMemoryCache.currentState !is Final) {
                    dataStoreImpl.readDataAndUpdateCache(true)
                }
            }
            5 -> {
                // This calls the IndexedValue overload below rather than recursing into this emit,
                // because the cast argument selects the more specific overload.
                emit(t as IndexedValue<*>)
                Unit
            }
            // trySend does not suspend, so the Unit is dropped instead of waited on when the
            // channel is full or closed.
            6 -> {
                val unit = t as Unit
                (channel as BufferedChannel<Any?>).trySend(unit)
            }
            7 -> {
                val combinedLoadStates = t as CombinedLoadStates
                (channel as LazyPagingItems<*>).loadState = combinedLoadStates
            }
            8 -> {
                val set = t as Set<*>
                val commonLimitOffsetImpl = channel as CommonLimitOffsetImpl<*>
                val pagingSource = commonLimitOffsetImpl.pagingSource
                // When the tracker reports an active stream, collection ends with a
                // CancellationException. Otherwise invalidate runs only after refreshComplete is
                // set.
                if (pagingSource.invalidateCallbackTracker.isStreamActive) {
                    throw CancellationException("PagingSource is invalid")
                }
                if (commonLimitOffsetImpl.refreshComplete.get()) {
                    pagingSource.invalidate()
                }
            }
            9 -> {
                val str = t as String
                val clientProvider = channel as ClientProvider
                clientProvider.userInstanceClient = ClientProvider.createUserInstanceClient(
                    clientProvider,
                    str
                )
            }
            10 -> {
                (channel as ProducerScope<Any?>).send(t)
            }
            else -> {
                val rect = t as Rect
                val shimmerArea = channel as ShimmerArea
                // Equal bounds skip recomputation, so repeated emissions of the same Rect cost
                // only a comparison.
                if (shimmerArea.requestedShimmerBounds != rect) {
                    shimmerArea.requestedShimmerBounds = rect
                    shimmerArea.computeShimmerBounds()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun emit(value: IndexedValue<*>) {
        // The value is emitted to the shared flow first and recorded afterwards, so record is not
        // reached if emit throws or stays suspended.
        val sharedFlowImpl = (channel as Builder).method as SharedFlowImpl<Any?>
        sharedFlowImpl.emit(value)
        val statusLine = (channel as Builder).url as StatusLine
        statusLine.record(value)
    }
}
