/*
 * Helpers shared by the send-sequence workers: reading their input data, configuring their work
 * requests and posting their notifications. The input keys read here must match the keys the work
 * requests are given. A missing notification id reads as -1 and, like any negative id, throws, as
 * does a missing sequence id.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.worker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.pelvitia.panoramax.baba.R
import java.util.concurrent.TimeUnit

/**
 * Posts a notification of the send chain on [channelId], grouped under [groupKey]; [init] fills
 * it. Nothing is posted while the user has not allowed notifications.
 */
internal fun NotificationManagerCompat.notify(
    context: Context,
    notificationId: Int,
    channelId: String,
    groupKey: String,
    init: (NotificationCompat.Builder) -> NotificationCompat.Builder,
) {
    // Before Android 13 notifications need no runtime permission, so only newer versions check it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    ) {
        return
    }
    // The icon and group are set before init runs, so init can still change them.
    val builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(R.drawable.ic_upload_file)
        .setGroup(groupKey)
    notify(notificationId, init(builder).build())
}

/**
 * The id of the notification that tells the chain's outcome.
 */
internal fun WorkerParameters.getNotificationId(): Int =
    inputData.getInt("NOTIFICATION_ID", -1).takeIf { it >= 0 } ?: error("notificationId cannot be null")

/**
 * The id of the notification that shows the chain's progress.
 */
internal fun WorkerParameters.getNotificationProgressId(): Int =
    inputData.getInt("NOTIFICATION_PROGRESS_ID", -1).takeIf { it >= 0 } ?: error("notificationProgressId cannot be null")

/**
 * error throws IllegalStateException when the input data has no SEQUENCE_ID.
 */
internal val WorkerParameters.sequenceId: String
    get() = inputData.getString("SEQUENCE_ID") ?: error("sequenceId cannot be null")

/**
 * Any network, or only an unmetered one (Wi-Fi) when [onlyWifi].
 */
internal fun OneTimeWorkRequest.Builder.setConstraints(onlyWifi: Boolean): OneTimeWorkRequest.Builder =
    setConstraints(
        Constraints.Builder()
            .setRequiredNetworkType(if (onlyWifi) NetworkType.UNMETERED else NetworkType.CONNECTED)
            .build()
    )

/**
 * A retried step waits 10 s, then twice as long each time.
 */
internal fun OneTimeWorkRequest.Builder.setExponentialBackoffCriteria(): OneTimeWorkRequest.Builder =
    setBackoffCriteria(BackoffPolicy.EXPONENTIAL, BACKOFF_DELAY_SECONDS, TimeUnit.SECONDS)

/**
 * Example: retries wait about 10 s, then 20 s, then 40 s, up to WorkManager's own maximum delay.
 */
private const val BACKOFF_DELAY_SECONDS = 10L
