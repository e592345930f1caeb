/*
 * Finishes publishing one stored sequence by asking the remote collection service to complete its
 * upload set. It then records the outcome as the sequence's publish status and reports it through
 * the caller's callbacks. On success it may also delete the local photo files, depending on a
 * setting.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence

import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.lib.remote.api.webservice.UserInstanceGeoVisioCollectionWebService
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequencePublishStatusEntity

internal class ResultSendSequenceTask(
    private val userInstanceGeoVisioCollectionWebService: UserInstanceGeoVisioCollectionWebService,
    private val sequenceDao: SequenceDao_Impl,
    private val sequenceApi: SequenceApi,
    private val settingsApi: SettingsApi,
) {
    private val tag: String = ResultSendSequenceTask::class.simpleName.toString()

    /**
     * Calls onStart first, then at most one of onSuccess or onFailure. If the sequence is not
     * found or has no uploadSetId, neither callback is called and the stored status is left
     * unchanged.
     */
    suspend fun run(
        sequenceId: String,
        completeUploadSet: Boolean,
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ): Result<Unit> {
        onStart()

        val sequenceEntity = sequenceDao.querySequence(sequenceId)
        sequenceEntity?.uploadSetId?.let { uploadSetId ->
            if (completeUploadSet && userInstanceGeoVisioCollectionWebService.completeUploadSet(uploadSetId).isFailure.not()) {
                Logger.i(tag) { "Sequence sent for $sequenceId" }
                // Photos are deleted only after the remote completion succeeded, and before the
                // status changes to WAITING_FOR_PROCESS.
                val isRemovePhotoAfterSend = settingsApi.isRemovePhotosAfterPublishedEnabled()
                if (isRemovePhotoAfterSend) {
                    sequenceApi.deleteFilePhotos(sequenceId)
                }
                sequenceDao.updateSequencePublishStatus(
                    UpdateSequencePublishStatusEntity(
                        id = sequenceId,
                        publishStatus = SequenceEntity.PublishStatus.WAITING_FOR_PROCESS,
                    ),
                )
                onSuccess()
            } else {
                sequenceDao.updateSequencePublishStatus(
                    UpdateSequencePublishStatusEntity(
                        id = sequenceId,
                        publishStatus = SequenceEntity.PublishStatus.FAILURE,
                    ),
                )
                onFailure()
            }
        }
        // Success is returned in every branch, so callers learn the outcome only through the
        // callbacks and the stored publish status.
        return Result.success(Unit)
    }
}
