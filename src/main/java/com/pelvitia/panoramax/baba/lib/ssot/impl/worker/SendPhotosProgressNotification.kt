/*
 * Builds the notification passed as init by SendPhotosWorker for each photo-count change, showing
 * the sequence name and a percentage bar, kept ongoing and alerting only once across updates.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.worker

import androidx.core.app.NotificationCompat
import com.pelvitia.panoramax.baba.R

/**
 * Notification used to displayed progress of [SendPhotosWorker]
 */
internal class SendPhotosProgressNotification(
    private val worker: SendPhotosWorker,
    private val sequenceName: String,
    private val progress: Int,
    private val total: Int
) : (NotificationCompat.Builder) -> NotificationCompat.Builder {
    override fun invoke(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        return builder.apply {
            setContentTitle(worker.context.getString(R.string.send_sequence_notification_title_sending))
            setContentText(sequenceName)
            // 10% when progress is 0
            setProgress(
                100,
                if (progress == 0) 10 else {
                    (progress.toFloat() / total.toFloat() * 100f).toInt()
                },
                false
            )
            setOnlyAlertOnce(true)
            setAutoCancel(false)
            // Ongoing stops the user from swiping the notification away while sending. The worker
            // cancels it on error.
            setOngoing(true)

        }
    }
}
