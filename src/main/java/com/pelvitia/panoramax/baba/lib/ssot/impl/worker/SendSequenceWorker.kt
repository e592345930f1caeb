/*
 * Runs one sequence upload as a WorkManager coroutine job, keyed by the sequence id in the work
 * input data. The injected SendSequenceTask does the work and calls back into the worker. Its
 * onStart callback posts an ongoing progress notification, and its onFailure callback replaces
 * that with a dismissable failure notification under a second id taken from the input data. The
 * task's outcome maps straight onto the WorkManager result, so a failed run is reported as failure
 * and is not retried. The notification channel is created from the start callback, before the
 * first notification is posted.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence.SendSequenceTask

internal class SendSequenceWorker(
    private val sendSequenceTask: SendSequenceTask,
    private val context: Context,
    private val workerParams: WorkerParameters,
    private val notificationManager: NotificationManagerCompat,
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        // A missing id throws here, which fails the work before the task runs or any notification
        // is shown.
        val sequenceId = workerParams.inputData.getString("SEQUENCE_ID") ?: error("sequenceId cannot be null")
        val result =
            sendSequenceTask.run(
                sequenceId = sequenceId,
                onStart = { sequenceName ->
                    createNotificationChannelIfNeeded()
                    notificationManager.notify(
                        context = context,
                        notificationId = workerParams.getNotificationProgressId(),
                        channelId = context.getString(R.string.send_sequence_notification_channel_id),
                        groupKey = context.getString(R.string.send_sequence_notification_group_key),
                        init = {
                            it
                                .setContentTitle(context.getString(R.string.send_sequence_notification_title_sending))
                                .setContentText(sequenceName)
                                .setProgress(100, 10, true)
                                .setAutoCancel(false)
                        },
                    )
                },
                onSuccess = {},
                onFailure = { sequenceName ->
                    notificationManager.cancel(workerParams.getNotificationProgressId())
                    val notificationId = workerParams.inputData.getInt("NOTIFICATION_ID", -1).takeIf { it >= 0 } ?: error("notificationId cannot be null")
                    notificationManager.notify(
                        context = context,
                        notificationId = notificationId,
                        channelId = context.getString(R.string.send_sequence_notification_channel_id),
                        groupKey = context.getString(R.string.send_sequence_notification_group_key),
                        init = {
                            it
                                .setContentTitle(context.getString(R.string.send_sequence_notification_title_failure))
                                .setContentText(sequenceName)
                                .setAutoCancel(true)
                        },
                    )
                },
            )
        return if (result.isSuccess) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    private fun createNotificationChannelIfNeeded() {
        // Channels exist only from API 26 onward, and older versions post notifications without
        // one. Creating a channel whose id already exists does not reset its settings, so running
        // this on every start leaves an existing channel unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(context.getString(R.string.send_sequence_notification_channel_id), context.getString(R.string.send_sequence_notification_channel), NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
