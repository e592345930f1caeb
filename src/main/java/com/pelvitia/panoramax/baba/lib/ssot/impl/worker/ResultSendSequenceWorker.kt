/*
 * Runs after a sequence send and turns its outcome into a user notification. It reads SEQUENCE_ID,
 * SUCCESS, NOTIFICATION_PROGRESS_ID and SEQUENCE_NAME from the input data and hands
 * ResultSendSequenceTask.run three callbacks. Those callbacks close the progress notification and
 * post a success or failure notice with the sequence name. The task's Result maps straight to
 * WorkManager success or failure, with no retry path.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.worker

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence.ResultSendSequenceTask

/**
 * Worker that manages the result notifications of a sequence sending
 */
internal class ResultSendSequenceWorker(
    private val resultSendSequenceTask: ResultSendSequenceTask,
    private val context: Context,
    private val workerParams: WorkerParameters,
    private val notificationManager: NotificationManagerCompat,
) : CoroutineWorker(context, workerParams) {

    /**
     * Log tag for the failure message in onFailure.
     */
    private val tag = ResultSendSequenceWorker::class.simpleName.toString()

    /**
     * error throws IllegalStateException, so a missing SEQUENCE_ID makes doWork throw before the
     * task runs, instead of returning a failure Result. A missing SUCCESS key counts as false.
     */
    override suspend fun doWork(): Result = resultSendSequenceTask.run(
        sequenceId = workerParams.inputData.getString("SEQUENCE_ID")
            ?: error("sequenceId cannot be null"),
        completeUploadSet = workerParams.inputData.getBoolean("SUCCESS", false),
        onStart = {
            val progressId =
                workerParams.inputData.getInt("NOTIFICATION_PROGRESS_ID", -1)
            if(progressId>=0) {
                // A progress id of -1 is the default for an absent key, so only non-negative ids
                // are cancelled.
                notificationManager.cancel(progressId)
            }else{
                // Throws inside the onStart callback; how that surfaces depends on
                // ResultSendSequenceTask.
                error("notificationId cannot be null")
            }
        },
        onSuccess = {
            showNotification(
                notificationManager = notificationManager,
                notificationId = workerParams.getNotificationId(),
                resStringId= R.string.send_sequence_notification_title_success,
                sequenceName = workerParams.inputData.getString("SEQUENCE_NAME") ?: error("sequenceName cannot be null")
            )
        },
        onFailure = {
            Logger.i(tag) {
                "Failed to send photos of ${workerParams.inputData.getString(
                    "SEQUENCE_ID"
                ) ?: error("sequenceId cannot be null")}"
            }
            showNotification(
                notificationManager = notificationManager,
                notificationId = workerParams.getNotificationId(),
                resStringId= R.string.send_sequence_notification_title_failure,
                sequenceName = workerParams.inputData.getString("SEQUENCE_NAME") ?: error("sequenceName cannot be null")
            )
        }
    ).fold(
        onSuccess = {
            Result.success()
        },
        onFailure = {
            Result.failure()
        }
    )

    /**
     * Show a simple notification
     */
    fun showNotification(
        notificationManager: NotificationManagerCompat,
        notificationId: Int,
        resStringId: Int,
        sequenceName: String
    ) {
        // Uses the same channel and group string resources as SendPhotosWorker's progress
        // notification, so both land in one channel and group.
        notificationManager.notify(
            context = context,
            notificationId = notificationId,
            channelId = context.getString(R.string.send_sequence_notification_channel_id),
            groupKey = context.getString(R.string.send_sequence_notification_group_key)
        ) {
            // The title comes from the success or failure string resource, and the body text is
            // the sequence name.
            it.setContentTitle(context.getString(resStringId))
                .setContentText(sequenceName)
        }
    }

}
