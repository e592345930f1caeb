/*
 * Connects the user's remote collection list to the local cache for Paging. load asks the catalog
 * function for one page, turns its child links into RemoteSequenceEntity rows, and stores them
 * together with the next-page link. toEntity maps a single link. The mediator shares state with
 * the paging source only through the two tables, so the list shown changes when those tables
 * change.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionsDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioLinkDto
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.RemoteKeyDao
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.RemoteSequenceDao
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteKeyEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteSequenceEntity

/**
 * Fills the remote_sequence table with the user's collections, page after page: a refresh starts
 * again from the first page and replaces the table, an append follows the stored next link. The
 * next link is kept in remote_keys under the user's id.
 */
@OptIn(ExperimentalPagingApi::class)
internal class SequenceRemoteMediator(
    private val getCatalogPaging: suspend (String, Int, String?) -> Result<GeoVisioCollectionsDto>,
    private val getUserId: suspend () -> String?,
    private val remoteKeyDao: RemoteKeyDao,
    private val remoteSequenceDao: RemoteSequenceDao,
    private val onFirstPage: suspend () -> Unit,
) : RemoteMediator<Int, RemoteSequenceEntity>() {

    /**
     * Always refreshes from the server when paging starts, even when cached rows exist.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

    override suspend fun load(loadType: LoadType, state: PagingState<Int, RemoteSequenceEntity>): MediatorResult {
        // Without a user there is nothing remote to list.
        val userId = getUserId() ?: return MediatorResult.Success(endOfPaginationReached = true)
        val url = when (loadType) {
            LoadType.REFRESH -> null
            // Pages are only ever added after the last one, never before the first.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // No stored row, or a stored null link, means the last page has already been loaded.
            LoadType.APPEND -> remoteKeyDao.remoteKeyByQuery(userId)?.nextKey
                ?: return MediatorResult.Success(endOfPaginationReached = true)
        }
        // A null url asks for the first page. The page size is the one the pager was configured
        // with.
        val catalog = getCatalogPaging(userId, state.config.pageSize, url)
            .getOrElse { return MediatorResult.Error(it) }
        // Only the first Next link counts. A page with no links, or no Next link, is the last
        // page.
        val nextKey = catalog.links?.filterIsInstance<GeoVisioLinkDto.Next>()?.firstOrNull()?.href
        // Each Child link is one collection. A null links list gives an empty page.
        val sequences = catalog.links?.filterIsInstance<GeoVisioLinkDto.Child>().orEmpty().map { it.toEntity() }
        // The tables are cleared only after the first page has arrived, so a failed refresh keeps
        // the old list.
        if (loadType == LoadType.REFRESH) {
            remoteKeyDao.clearAll()
            remoteSequenceDao.clearAll()
            onFirstPage()
        }
        remoteSequenceDao.insertAll(sequences)
        // Example: a first page with a Next link stores (userId, link) and reports more to load. A
        // page without one stores null, so the next APPEND ends at once.
        remoteKeyDao.insertOrReplace(RemoteKeyEntity(userId, nextKey))
        return MediatorResult.Success(endOfPaginationReached = nextKey == null)
    }
}

/**
 * The date is the start of the collection's temporal extent, else its creation; the thumbnail is
 * the collection's own.
 */
internal fun GeoVisioLinkDto.Child.toEntity(): RemoteSequenceEntity = RemoteSequenceEntity(
    id = id,
    name = title,
    firstPhotoTakenAt = extent.temporal.interval.firstOrNull()?.firstOrNull() ?: created,
    photoThumbUri = "$href/thumb.jpg",
    totalPhotos = statsItems.count,
    visioStatus = RemoteSequenceEntity.GeoVisioStatus.valueOf(status.name),
)
