/*
 * Builds the paged stream of sequences for one optional username. When the username is null, it
 * first clears the stored remote keys and sequences. It then emits everything from a Pager that
 * reads a Room paging source ten items per page. The remote mediator gets
 * RemoteSequencesPagingLambda for catalog fetches and RemoteSequencesPagingActions variants 0 to 3
 * for account lookup, key reads, clearing and removing sent sequences.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.room.`RoomDatabase$$ExternalSyntheticLambda1`
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity
import com.ujizin.camposer.state.`CamSelector$$ExternalSyntheticLambda1`
import io.ktor.client.`HttpClient$2`
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import okhttp3.Request
import org.slf4j.helpers.Util

internal class ObserveSequencesPagingFlatMapLatest(
    private val impl: SequenceApiImpl,
) : suspend (FlowCollector<PagingData<SequenceEntity>>, String?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<SequenceEntity>>, username: String?) {
        // Without an account, the stored remote keys and sequences are cleared first
        if (username == null) {
            Util.performSuspending(impl.remoteKeyDao.__db, false, true, `CamSelector$$ExternalSyntheticLambda1`(15))
            Util.performSuspending(impl.remoteSequenceDao.__db, false, true, `CamSelector$$ExternalSyntheticLambda1`(17))
        }

        // emitAll keeps this call suspended while the pager's flow is collected. flowOn moves
        // paging work to impl.dispatcher. cachedIn keeps loaded pages in impl.scope, so a new
        // collector reuses them.
        collector.emitAll(
            Pager(
                config = PagingConfig(pageSize = 10),
                remoteMediator = Request(
                    RemoteSequencesPagingLambda(impl),
                    RemoteSequencesPagingActions(impl, 0),
                    RemoteSequencesPagingActions(impl, 1),
                    `HttpClient$2`(impl, null, 6),
                    RemoteSequencesPagingActions(impl, 2),
                    RemoteSequencesPagingActions(impl, 3),
                    5,
                ),
                pagingSourceFactory = `RoomDatabase$$ExternalSyntheticLambda1`(28, impl),
            ).flow.flowOn(impl.dispatcher).cachedIn(impl.scope)
        )
    }
}
