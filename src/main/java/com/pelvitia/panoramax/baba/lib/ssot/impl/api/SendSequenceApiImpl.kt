/*
 * Queues stored sequences for upload: each path first sets the chosen sequences to WAITING through
 * the DAO, then starts background sending for each id. Both methods wrap their work in
 * runCatching, so any thrown exception comes back as a failed Result rather than propagating.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import com.pelvitia.panoramax.baba.lib.ssot.api.api.SendSequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence.SendSequenceBackground
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity.PublishStatus
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequencePublishStatusEntity
import com.pelvitia.panoramax.baba.lib.ssot.api.model.NotSubmittedSequencesEmptyException

internal class SendSequenceApiImpl(
    private val sequenceDao: SequenceDao_Impl,
    private val sendSequenceBackground: SendSequenceBackground,
) : SendSequenceApi {

    override suspend fun sendNotSubmittedSequences(): Result<Unit> = runCatching {
        // Only unsent or failed sequences that have photos, all of them located
        val sequences = sequenceDao.getAll()
            .filter { it.sequence.publishStatus == PublishStatus.NOT_SUBMITTED || it.sequence.publishStatus == PublishStatus.FAILURE }
            .filter { it.totalPhotos > 0 && it.totalPhotosMissingLocation == 0 }
        // With nothing eligible, the thrown exception becomes Result.failure, and no status is
        // changed and no background work is started.
        if (sequences.isEmpty()) {
            throw NotSubmittedSequencesEmptyException()
        }

        // All selected ids are set to WAITING in one batch call before any start. For example,
        // three eligible sequences give three entries.
        sequenceDao.updateSequencePublishStatuses(
            sequences.map {
                UpdateSequencePublishStatusEntity(
                    id = it.sequence.id,
                    publishStatus = PublishStatus.WAITING
                )
            }
        )
        sequences.forEach {
            sendSequenceBackground.start(it.sequence.id)
        }
    }

    override suspend fun sendSequence(
        sequenceId: String,
    ): Result<Unit> = runCatching {
        sequenceDao.updateSequencePublishStatus(
            UpdateSequencePublishStatusEntity(
                id = sequenceId,
                publishStatus = PublishStatus.WAITING
            )
        )
        // Unlike the batch path, no eligibility filter is applied to the given id. If the status
        // update throws, this start is skipped.
        sendSequenceBackground.start(sequenceId)
    }
}
