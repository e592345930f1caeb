/*
 * Runs SendPhotosTask for the sequence in the worker parameters and turns its Result into a
 * WorkManager outcome. Each photo-count change re-posts the progress notification under the same
 * progress id, so it updates in place, and an error cancels it. Success, and failure once retries
 * run out, both return Result.success with a SUCCESS flag. That flag matches the input key read by
 * ResultSendSequenceWorker.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.worker

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence.SendPhotosTask

/**
 * Worker that call [SendPhotosTask]
 */
internal class SendPhotosWorker(
    private val sendPhotosTask: SendPhotosTask,
    val context: Context,
    private val workerParams: WorkerParameters,
    private val notificationManager: NotificationManagerCompat
) : CoroutineWorker(context, workerParams) {

    private val tag = SendPhotosWorker::class.simpleName.toString()

    override suspend fun doWork(): Result {
        return sendPhotosTask.run(
            sequenceId = workerParams.sequenceId,
            onPhotoCountChange = { progress, total, sequenceName ->
                notificationManager.notify(
                    context = context,
                    notificationId = workerParams.getNotificationProgressId(),
                    channelId = context.getString(R.string.send_sequence_notification_channel_id),
                    groupKey = context.getString(R.string.send_sequence_notification_group_key),
                    init = SendPhotosProgressNotification(
                        worker = this,
                        sequenceName = sequenceName,
                        progress = progress,
                        total = total
                    )
                )
            },
            onError = {
                notificationManager.cancel(workerParams.getNotificationProgressId())
            }
        ).fold(
            onSuccess = {
                Result.success(workDataOf("SUCCESS" to true))
            },
            onFailure = {
                if (workerParams.runAttemptCount < 5) {
                    // runAttemptCount starts at 0, so runs 0 to 4 retry and the sixth run gives
                    // up.
                    Logger.w(throwable = it, tag = tag) {
                        "Failed to send sequence's photo of ${workerParams.sequenceId}, retry..."
                    }
                    Result.retry()
                } else {
                    Logger.e(throwable = it, tag = tag) {
                        "Failed to send sequence's photo of ${workerParams.sequenceId}, stop retrying!"
                    }
                    // Returning success rather than failure keeps WorkManager from marking
                    // dependent work failed. SUCCESS=false carries the real outcome instead.
                    Result.success(workDataOf("SUCCESS" to false))
                }
            }
        )
    }
}
