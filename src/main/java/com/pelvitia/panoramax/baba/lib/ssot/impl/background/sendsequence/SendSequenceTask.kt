/*
 * Publishes one stored sequence by marking it as sending, keeping only photos whose files still
 * exist, and registering a remote upload set when the sequence has none yet. On success or failure
 * it logs, calls the matching callback with the sequence name and returns a Result. Any failure
 * after loading sets the stored publish status to FAILURE and is reported as
 * SendSequenceException.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence

import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioUploadSetInputDto
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.UserInstanceGeoVisioCollectionWebService
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequencePublishStatusEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequenceUploadSetIdEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.error.SendSequenceException
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemService

internal class SendSequenceTask(
    private val userInstanceGeoVisioCollectionWebService: UserInstanceGeoVisioCollectionWebService,
    private val sequenceDao: SequenceDao_Impl,
    private val sequenceApi: SequenceApi,
    private val fileSystemService: FileSystemService,
) {
    private val tag = SendSequenceTask::class.simpleName.toString()

    /**
     * mapCatching runs the DAO update only after the web call succeeds, and turns an exception
     * from that update into a failed Result as well.
     */
    private suspend fun createUploadSet(sequenceId: String, input: GeoVisioUploadSetInputDto): Result<Unit> {
        return userInstanceGeoVisioCollectionWebService.createUploadSet(input)
            .mapCatching {
                sequenceDao.updateSequenceUploadSetId(
                    UpdateSequenceUploadSetIdEntity(
                        id = sequenceId,
                        uploadSetId = it.id
                    )
                )
            }
    }

    /**
     * When no sequence with photos is found for the id, this returns a failure at once, before any
     * status change or callback.
     */
    suspend fun run(
        sequenceId: String,
        onStart: (String) -> Unit,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit,
    ): Result<Unit> = with(
        sequenceDao.getSequenceWithPhotos(sequenceId) ?: return Result.failure(SendSequenceException)
    ) {

        // Any exception thrown inside this block, including those from getOrThrow and error, goes
        // to onFailure below.
        Result.runCatching {
            sequenceDao.updateSequencePublishStatus(
                updateSequencePublishStatusEntity = UpdateSequencePublishStatusEntity(
                    sequenceId,
                    SequenceEntity.PublishStatus.SENDING
                )
            )

            with(sequence) {
                onStart(name)
                // For example, with five photos of which two files are missing, three remain, and
                // that count of three is sent below.
                val photos = photos.filter { fileSystemService.exists(it.uri) }
                when {
                    // The sequence is deleted first, and error then sends control to the failure
                    // branch.
                    photos.isEmpty() -> {
                        sequenceApi.deleteSequence(sequence.id)
                        error("Sequence without photos")
                    }
                    // An existing upload set is left as is
                    uploadSetId == null -> {
                        Logger.i(tag) { "Uploading sequence: $name !" }
                        // The web service receives the name and the count of photos that still
                        // exist, and the returned id is saved on the sequence.
                        createUploadSet(
                            sequenceId, input = GeoVisioUploadSetInputDto(
                                name,
                                photos.count()
                            )
                        ).getOrThrow()


                    }
                }
            }
        }.onSuccess {
            Logger.i(tag) { "Upload done for sequence ${sequence.name}" }
            onSuccess(sequence.name)
            // This return leaves run itself, so the onFailure chain after it is not reached.
            return Result.success(Unit)
        }.onFailure { throwable ->
            Logger.e(throwable, tag) { "Error sending sequence ${sequence.name}" }
            sequenceDao.updateSequencePublishStatus(
                updateSequencePublishStatusEntity = UpdateSequencePublishStatusEntity(
                    sequenceId,
                    SequenceEntity.PublishStatus.FAILURE
                )
            )
            onFailure(sequence.name)
            // The original throwable is logged above but not passed on, so callers always receive
            // SendSequenceException.
            return Result.failure(SendSequenceException)
        }
    }
}
