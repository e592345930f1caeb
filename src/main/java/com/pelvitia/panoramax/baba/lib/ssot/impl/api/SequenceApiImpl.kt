/*
 * Implements the sequence API on top of the local DAOs, two GeoVisio collection web services, the
 * file system service and the account data store. Sequences are created, named and filled with
 * photos locally, then read back as flows mapped to DSOs; if a sequence is not in the local table,
 * reads go to the user's instance or to the meta catalog. The paging flow combines server pages,
 * loaded through a remote mediator into local tables, with the device's own sequences, and it is
 * rebuilt each time the stored user id changes. A private scope on the injected dispatcher holds
 * the paging caches and runs background deletions, so both outlive the caller that started them.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import co.touchlab.kermit.Logger as Kermit
import com.ashampoo.kim.Kim
import com.ashampoo.kim.common.convertToPhotoMetadata
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioLinkDto
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.MetaCatalogGeoVisioCollectionWebService
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.UserInstanceGeoVisioCollectionWebService
import com.pelvitia.panoramax.baba.lib.ssot.api.api.PhotoApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.AddPhotoInputDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.AuthorDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceWithPhotosDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.AccountDataStore
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.PhotoDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.RemoteKeyDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.RemoteSequenceDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequenceNameEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequencePublishStatusEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.error.CannotCreateSequenceException
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.ApplicationService
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemService
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_USER_ID
import com.pelvitia.panoramax.baba.lib.ssot.impl.paging.SequenceItemPaginationSource
import com.pelvitia.panoramax.baba.lib.ssot.impl.paging.SequencePaginationSource
import com.pelvitia.panoramax.baba.lib.ssot.impl.paging.SequenceRemoteMediator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class, ExperimentalTime::class)
internal class SequenceApiImpl(private val photoApi: PhotoApi,
                               private val sequenceDao: SequenceDao_Impl,
                               private val remoteSequenceDao: RemoteSequenceDao_Impl,
                               private val remoteKeyDao: RemoteKeyDao_Impl,
                               private val photoDao: PhotoDao_Impl,
                               private val userInstanceWebService: UserInstanceGeoVisioCollectionWebService,
                               private val metaCatalogWebService: MetaCatalogGeoVisioCollectionWebService,
                               private val fileSystemService: FileSystemService,
                               private val applicationService: ApplicationService,
                               private val accountDataStore: AccountDataStore,
                               private val dispatcher: CoroutineDispatcher) :
    SequenceApi {

    /**
     * Long-lived scope shared by the cachedIn calls and by deleteSequence's launched work; that
     * work keeps running after the calling coroutine returns.
     */
    private val scope = CoroutineScope(dispatcher)

    companion object {

        // Page size for both photo pagers in observePhotos, local and remote.
        private const val PHOTOS_PAGE_SIZE = 12

        // Builds a default sequence name from the instant in the system default time zone, with
        // the fields joined by underscores in the order year_month_day_hour_minute_second.
        // addPhoto uses it with the first photo's date and createSequence(uris) with the current
        // time.
        fun getNameSequence(instant: Instant): String {
            val localTime = instant.toLocalDateTime(TimeZone.currentSystemDefault())
            val format = LocalDateTime.Format {
                year()
                char('_')
                monthNumber()
                char('_')
                day()
                char('_')
                hour()
                char('_')
                minute()
                char('_')
                second()
            }
            return format.format(localTime)
        }
    }

    /**
     * Fetches a single collection from the user's instance when isMine is true, otherwise from the
     * meta catalog, and maps it to a SequenceDso. Only the mapping is done inside Result.map, so a
     * failed request stays a failure. Because map is not mapCatching, the throw for an unknown
     * status ordinal leaves this function as an exception.
     */
    private suspend fun remoteSequence(isMine: Boolean, id: String): Result<SequenceDso> {
        val collection = if (isMine) {
            userInstanceWebService.getCollection(id)
        } else {
            metaCatalogWebService.getCollection(id)
        }
        // The date is the start of the first temporal interval, or the creation date when there is
        // no interval or it is empty.
        return collection.map { dto ->
            val date = dto.extent.temporal.interval.firstOrNull()?.firstOrNull() ?: dto.created
            // Status order: the first three map to published, then waiting for process, then hidden
            val publishStatus = when (dto.status.ordinal) {
                0, 1, 2 -> SequenceDso.PublishStatusDso.Published
                3 -> SequenceDso.PublishStatusDso.WaitingForProcess
                4 -> SequenceDso.PublishStatusDso.Hidden
                else -> throw NoWhenBranchMatchedException()
            }
            // The author comes from the first provider that has a non-null id; providers without
            // an id are skipped, and the author is null if none has one.
            val author = dto.providers.firstNotNullOfOrNull { provider ->
                provider.id?.let { AuthorDso(it, provider.name) }
            }
            // The thumbnail is the href of the first Self link with "/thumb.jpg" appended, or null
            // when links is null or holds no Self link.
            val thumbnail = dto.links
                ?.filterIsInstance<GeoVisioLinkDto.Self>()
                ?.firstOrNull()
                ?.href
                ?.plus("/thumb.jpg")
            SequenceDso(
                dto.id,
                dto.title,
                date,
                isMine,
                author,
                thumbnail,
                null,
                null,
                dto.statsItems.count,
                0,
                publishStatus
            )
        }
    }

    private suspend fun removeSequenceSent() {
        // If the upload sets cannot be fetched, the function returns without touching any local
        // row. This keeps a network error from being treated as "no upload sets" and wiping every
        // uploaded sequence.
        val uploadSets = userInstanceWebService.getUploadSets().getOrElse { return }
        val uploadSetIds = uploadSets.uploadSets.map { it.id }
        // Sequences with a null uploadSetId were never uploaded, so the check below always keeps
        // them.
        sequenceDao.getSequences().forEach { sequence ->
            val uploadSetId = sequence.uploadSetId
            // Local sequences whose upload set is no longer known remotely are removed with their thumbnail
            if (uploadSetId != null && !uploadSetIds.contains(uploadSetId)) {
                sequenceDao.deleteSequence(sequence.id)
                // Runs after the row is deleted. A missing thumbnail is ignored so the loop carries
                // on with the remaining sequences.
                fileSystemService.deleteThumbnail(sequence.id)
            }
        }
    }

    /**
     * Emits again on every change to the sequence table. Sequences with zero photos are left out,
     * so a freshly created empty sequence does not show up here.
     */
    override fun observeSequencesNotPublished(): Flow<List<SequenceDso>> =
        sequenceDao.observeAll().map { sequences ->
            val fileDir = fileSystemService.getFileDir()
            sequences.filter { it.totalPhotos > 0 }.map { it.toDso(fileDir) }
        }.flowOn(dispatcher)

    /**
     * Emits the most recent sequence only while it is still NOT_SUBMITTED, and null otherwise.
     * createSequence(uris) relies on this by keeping its sequence WAITING until all of its photos
     * have been added.
     */
    override fun observeLastCurrentSequence(): Flow<SequenceDso?> =
        sequenceDao.observeLastSequence().map { sequence ->
            sequence?.takeIf { it.sequence.publishStatus == SequenceEntity.PublishStatus.NOT_SUBMITTED }
                ?.toDso(fileSystemService.getFileDir())
        }.flowOn(dispatcher)

    /**
     * For each sequence, the photos are loaded with a separate DAO query, and this happens again
     * every time the table emits, including for sequences with no photos.
     */
    override fun observeSequencesWithPhotos(): Flow<List<SequenceWithPhotosDso>> =
        sequenceDao.observeAll().map { sequences ->
            val fileDir = fileSystemService.getFileDir()
            sequences.map { info ->
                val sequence = info.toDso(fileDir)
                SequenceWithPhotosDso(
                    id = sequence.id,
                    name = sequence.name,
                    createDate = sequence.firstPhotoTakenAt,
                    publishStatus = sequence.publishStatus,
                    photos = photoDao.getPhotosBySequenceId(sequence.id).map { it.toPhotoDso() },
                )
            }
        }.flowOn(dispatcher)

    /**
     * The outer flow reacts only to changes of the stored user id, because distinctUntilChanged
     * ignores other edits to the data store. flatMapLatest cancels the previous user's pager
     * before it builds a new one.
     */
    @OptIn(ExperimentalPagingApi::class, ExperimentalCoroutinesApi::class)
    override fun observeSequencesPaging(): Flow<PagingData<SequenceDso>> =
        accountDataStore.dataStore.data.map { it[KEY_USER_ID] }.distinctUntilChanged().flatMapLatest { userId ->
            // Without an account the cached remote pages are dropped.
            if (userId == null) {
                // Both tables are cleared before the new Pager is created, so the paging source
                // does not serve the previous account's rows.
                remoteKeyDao.clearAll()
                remoteSequenceDao.clearAll()
            }
            // The remote pager is cached in the long-lived scope, so when the local sequences
            // below emit again, the inner flatMapLatest reuses the pages already loaded instead of
            // starting the mediator over.
            val remote = Pager(
                config = PagingConfig(pageSize = SequencePaginationSource.LIMIT),
                remoteMediator = SequenceRemoteMediator(
                    getCatalogPaging = userInstanceWebService::getCatalogPaging,
                    getUserId = { userId },
                    remoteKeyDao = remoteKeyDao,
                    remoteSequenceDao = remoteSequenceDao,
                    onFirstPage = ::removeSequenceSent,
                ),
                pagingSourceFactory = { remoteSequenceDao.pagingSource() },
            ).flow.cachedIn(scope)
            // The device's sequences with photos come first, ahead of the server's pages.
            sequenceDao.observeAll().flatMapLatest { local ->
                val fileDir = fileSystemService.getFileDir()
                // insertHeaderItem puts each item in front of the page, so the local list is
                // reversed first to keep its order. For local sequences [A, B], B is inserted and
                // then A, which gives [A, B, remote items…]. The remote page is filtered with a
                // predicate built from a copy of the full local list before the headers are added.
                remote.map { page ->
                    local.filter { it.totalPhotos > 0 }.asReversed()
                        .fold(page.filter(SynchronisationLocalPredicate(ArrayList(local))).map { it.toDso() }) { data, sequence ->
                            data.insertHeaderItem(TerminalSeparatorType.SOURCE_COMPLETE, sequence.toDso(fileDir))
                        }
                }
            }
        }.flowOn(dispatcher).cachedIn(scope)

    override suspend fun getSequence(isUserOwner: Boolean, id: String): Result<SequenceDso> =
        withContext(dispatcher) {
            // The local lookup loads every sequence and searches them in memory. Only when no id
            // matches does the call go to the network, with isUserOwner choosing the service.
            val local = sequenceDao.getAll().firstOrNull { it.sequence.id == id }
            if (local != null) Result.success(local.toDso(fileSystemService.getFileDir())) else remoteSequence(isUserOwner, id)
        }

    override fun observePhotos(isUserOwner: Boolean, sequenceId: String): Flow<PagingData<PhotoDso>> =
        flow {
            // Whether the sequence exists locally is checked once, when the flow is collected. If
            // the sequence is stored locally after that, this collection still pages from the
            // network, and the other way round.
            val pager = if (sequenceDao.exists(sequenceId)) {
                Pager(PagingConfig(pageSize = PHOTOS_PAGE_SIZE)) { photoDao.pagingSourceBySequenceId(sequenceId) }
                    .flow.map { page -> page.map { it.toPhotoDso() } }
            } else {
                // For remote sequences, the pagination source hands each request its limit and the
                // next URL from the previous page, and routes it to the user's instance or the
                // meta catalog.
                Pager(PagingConfig(pageSize = PHOTOS_PAGE_SIZE)) {
                    SequenceItemPaginationSource { limit, nextUrl ->
                        if (isUserOwner) {
                            userInstanceWebService.getCollectionItemsPaging(sequenceId, limit, nextUrl)
                        } else {
                            metaCatalogWebService.getCollectionItemsPaging(sequenceId, limit, nextUrl)
                        }
                    }
                }.flow.map { page -> page.map { it.toPhotoDso(sequenceId) } }
            }
            emitAll(pager)
        }.flowOn(dispatcher)

    override suspend fun addPhoto(dso: AddPhotoInputDso) {
        val byteReader = fileSystemService.getByteReader(dso.uri)
        // Metadata is read only if the file service returns a byte reader. Without it, or when the
        // file carries no GPS or taken date, latitude and longitude stay null and the photo's date
        // falls back to the current time.
        val photoMetadata = byteReader?.let { Kim.readMetadata(it) }?.convertToPhotoMetadata()
        val photo = PhotoEntity(
            id = Uuid.random().toString(),
            sequenceId = dso.sequenceId,
            uri = dso.uri,
            latitude = photoMetadata?.gpsCoordinates?.latitude,
            longitude = photoMetadata?.gpsCoordinates?.longitude,
            direction = dso.metadata.userHeading,
            createDate = photoMetadata?.takenDate?.let { Instant.fromEpochMilliseconds(it) }
                ?: Clock.System.now(),
            publishStatus = PhotoEntity.PublishStatus.NOT_SUBMITTED
        )
        // The emptiness check must run before insertPhoto, so it matches only the first photo of
        // the sequence. That photo's date names the sequence and the photo also becomes its
        // thumbnail.
        if (photoDao.getPhotosBySequenceId(dso.sequenceId).isEmpty()) {
            val updateSequenceNameEntity = UpdateSequenceNameEntity(
                id = dso.sequenceId,
                name = getNameSequence(photo.createDate)
            )
            sequenceDao.updateSequenceName(updateSequenceNameEntity)
            fileSystemService.createThumbnail(dso.sequenceId, dso.uri)
        }
        // The photo row is written after the renaming and the thumbnail, so a failure in either
        // step means no photo is inserted.
        photoDao.insertPhoto(photo)

    }

    /**
     * Builds each photo entity through the file service, inserts them all in one DAO call, then
     * uses the first URI as the thumbnail. An empty list makes first() throw, and runCatching
     * turns that into a failed Result.
     */
    override suspend fun addPhotos(sequenceId: String, uris: List<String>): Result<Unit> {
        return runCatching {
            val photos = uris.map { uri ->
                fileSystemService.uriToPhotoEntity(uri, sequenceId)
            }

            photoDao.insertPhotos(photos)
            fileSystemService.createThumbnail(sequenceId, uris.first())
        }
    }

    override suspend fun createSequence(): Result<String> {
        return runCatching {
            val lastSequenceEmpty = sequenceDao.getLastSequenceEmpty()

            // If the latest empty sequence is still NOT_SUBMITTED and has zero photos, its id is
            // returned, so repeated calls do not leave a string of empty sequences. The sequence
            // starts out named with its own id and is renamed when addPhoto adds its first photo.
            if (lastSequenceEmpty?.sequence?.publishStatus == SequenceEntity.PublishStatus.NOT_SUBMITTED && lastSequenceEmpty.totalPhotos == 0) {
                return@runCatching lastSequenceEmpty.sequence.id
            }

            val id = Uuid.random().toString()
            val result = sequenceDao.insertSequence(
                SequenceEntity(
                    id = id,
                    uploadSetId = null,
                    name = id,
                    createDate = Clock.System.now(),
                    publishStatus = SequenceEntity.PublishStatus.NOT_SUBMITTED
                )
            )
            Kermit.d {
                "Sequence ID : $id"
            }
            // A result of -1 from the insert is treated as failure and thrown inside runCatching,
            // so the caller gets a failed Result rather than an id for a row that does not exist.
            if (result == -1L) {
                throw CannotCreateSequenceException
            }
            id
        }
    }

    override suspend fun createSequence(uris: List<String>): Result<Unit> {
        return runCatching {
            // An empty list returns success from the whole function without creating a sequence.
            if (uris.isEmpty()) {
                return Result.success(Unit)
            }

            // The sequence is inserted as WAITING so that observeLastCurrentSequence does not emit
            // it while its photos are still being added.
            val id = Uuid.random().toString()
            sequenceDao.insertSequence(
                SequenceEntity(
                    id = id,
                    uploadSetId = null,
                    name = getNameSequence(Clock.System.now()),
                    createDate = Clock.System.now(),
                    publishStatus = SequenceEntity.PublishStatus.WAITING
                )
            )

            addPhotos(id, uris)

            // Switching to NOT_SUBMITTED only after addPhotos has returned exposes the sequence
            // with its photos and thumbnail already in place.
            sequenceDao.updateSequencePublishStatus(
                UpdateSequencePublishStatusEntity(
                    id = id,
                    publishStatus = SequenceEntity.PublishStatus.NOT_SUBMITTED
                )
            )
        }
    }

    /**
     * Deletes the photo files and the thumbnail only; the sequence and photo rows stay in the
     * database.
     */
    override suspend fun deleteFilePhotos(id: String): Result<Unit> {
        return withContext(dispatcher) {
            runCatching {
                photoDao.getPhotosBySequenceId(id).forEach {
                    fileSystemService.delete(it.uri)
                }

                fileSystemService.deleteThumbnail(id)
            }
        }
    }

    /**
     * The returned Result covers only the lookup. The deletion itself runs in the background
     * scope, so success means it was started, not that it finished; errors in that work are logged
     * and never returned.
     */
    override suspend fun deleteSequence(id: String): Result<Unit> {
        return withContext(dispatcher) {
            runCatching<Unit> {
                val sequenceWithPhotos = sequenceDao.getSequenceWithPhotos(id)

                // The status to restore on failure comes from the row read before DELETING was
                // written. If that read returned null, NOT_SUBMITTED is used.
                scope.launch { runCatching {
                    val remoteId = sequenceWithPhotos?.sequence?.uploadSetId
                    if (remoteId != null) {
                        sequenceDao.updateSequencePublishStatus(
                            UpdateSequencePublishStatusEntity(
                                id = id,
                                SequenceEntity.PublishStatus.DELETING
                            )
                        )
                        // If the remote delete fails, the row goes back to the status it had
                        // before DELETING.
                        userInstanceWebService.deleteCollection(remoteId).fold(onSuccess = {
                            sequenceDao.deleteSequence(id)
                        }, onFailure = {
                            sequenceDao.updateSequencePublishStatus(
                                UpdateSequencePublishStatusEntity(
                                    id = id,
                                    sequenceWithPhotos?.sequence?.publishStatus ?: SequenceEntity.PublishStatus.NOT_SUBMITTED
                                )
                            )
                        })
                    } else {
                        // A sequence that was never uploaded has no remote collection, so its row
                        // and thumbnail are removed locally straight away.
                        sequenceDao.deleteSequence(id)
                        fileSystemService.deleteThumbnail(id)
                    }
                }.onFailure { Kermit.e(it) { "Sequence deletion failed : $id" } } }
            }
        }
    }

    /**
     * Writes only the name through a partial update entity and wraps any DAO error in a failed
     * Result.
     */
    override suspend fun updateSequenceName(id: String, name: String): Result<Unit> {
        return runCatching {

            sequenceDao.updateSequenceName(
                UpdateSequenceNameEntity(
                    id = id,
                    name = name
                )
            )
        }
    }
}
