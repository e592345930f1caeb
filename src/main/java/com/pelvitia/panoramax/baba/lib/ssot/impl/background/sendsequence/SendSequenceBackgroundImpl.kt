/*
 * Schedules the upload of one stored sequence as a chain of three WorkManager requests: one starts
 * the sequence, one sends its photos and one handles the result. Each request runs only after the
 * previous one finished successfully. All three share the sequence id and the same two
 * notification ids, so their notifications refer to the same upload. The chain is enqueued under a
 * name unique to the sequence, and the Wi-Fi-only setting read at start is passed to every
 * request's constraints.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OverwritingInputMerger
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.worker.ResultSendSequenceWorker
import com.pelvitia.panoramax.baba.lib.ssot.impl.worker.SendPhotosWorker
import com.pelvitia.panoramax.baba.lib.ssot.impl.worker.SendSequenceWorker
import com.pelvitia.panoramax.baba.lib.ssot.impl.worker.setConstraints
import com.pelvitia.panoramax.baba.lib.ssot.impl.worker.setExponentialBackoffCriteria
import kotlin.math.abs
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

internal class SendSequenceBackgroundImpl(
    private val workManager: WorkManager,
    private val settingsApi: SettingsApi,
    private val sequenceDao: SequenceDao_Impl,
) : SendSequenceBackground {
    @OptIn(ExperimentalUuidApi::class)
    override suspend fun start(sequenceId: String) {
        // Two independent random ids are drawn on each call, so every start gets fresh
        // notification ids, which are passed unchanged to all three workers.
        val notificationId = abs(Uuid.random().hashCode())
        val notificationProgressId = abs(Uuid.random().hashCode())

        // Read once here, so changing the setting after this call does not affect requests already
        // built.
        val onlyWifi = settingsApi.isSendOnlyWifiEnabled()

        // If no sequence exists for the id, nothing is enqueued.
        sequenceDao.querySequence(sequenceId = sequenceId)?.let {
            // démarrage de la séquence
            val sendWork = OneTimeWorkRequest.Builder(SendSequenceWorker::class.java)
                .apply {
                    setConstraints(onlyWifi)
                    setExponentialBackoffCriteria()
                    setInputData(
                        workDataOf(
                            "SEQUENCE_ID" to sequenceId,
                            "NOTIFICATION_ID" to notificationId,
                            "NOTIFICATION_PROGRESS_ID" to notificationProgressId,
                        ),
                    )
                }
                .build()
            // REPLACE cancels any chain still pending or running under this sequence's name and
            // starts this one instead, so starting the same sequence twice leaves a single chain.
            val sendSequenceContinuation = workManager.beginUniqueWork(
                "pelvitia-panoramax-baba-send-sequence-$sequenceId",
                ExistingWorkPolicy.REPLACE,
                sendWork,
            )

            val sendPhotosWork = OneTimeWorkRequest.Builder(SendPhotosWorker::class.java)
                .apply {
                    setConstraints(onlyWifi)
                    setExponentialBackoffCriteria()
                    setInputData(
                        workDataOf(
                            "SEQUENCE_ID" to sequenceId,
                            "NOTIFICATION_ID" to notificationId,
                            "NOTIFICATION_PROGRESS_ID" to notificationProgressId,
                        ),
                    )
                }
                .build()
            // The photo request waits for the sequence request; if that one fails or is cancelled,
            // this one does not run.
            val sendPhotosContinuation = sendSequenceContinuation.then(sendPhotosWork)

            val resultSendSequenceWork =
                OneTimeWorkRequest.Builder(ResultSendSequenceWorker::class.java)
                    .apply {
                        // The merger combines the photo request's output data with this request's
                        // own input data into one set, keeping a single value for any key present
                        // in both.
                        setInputMerger(OverwritingInputMerger::class.java)
                        setConstraints(onlyWifi)
                        // SEQUENCE_NAME is given only to this last request and is taken from the
                        // entity read above.
                        setInputData(
                            workDataOf(
                                "SEQUENCE_ID" to sequenceId,
                                "SEQUENCE_NAME" to it.name,
                                "NOTIFICATION_ID" to notificationId,
                                "NOTIFICATION_PROGRESS_ID" to notificationProgressId,
                            ),
                        )
                    }
                    .build()
            // Enqueue the whole chain of work requests
            sendPhotosContinuation.then(resultSendSequenceWork).enqueue()
        }
    }
}
