/*
 * Shared Compose pieces for photo and sequence screens: publish-status pills that map each state
 * to a theme color and a localized label, round error badges, a Coil-backed photo, a sequence
 * header with optional date and count rows, a send button with haptic feedback, a dialog that
 * leads to the app's settings for location permission, and a storage-permission launcher. The
 * components hold no state of their own; callers pass data and callbacks in. The one exception is
 * rememberPhotoPickerLauncher. It must be called during composition, and the lambda it returns is
 * invoked later from an event handler.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import android.Manifest
import android.content.pm.PackageManager
import android.icu.text.NumberFormat
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.outlined.PriorityHigh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.pelvitia.panoramax.baba.core.ui.model.PhotoPublishStatusUiModel
import com.pelvitia.panoramax.baba.core.ui.model.SequencePublishStatusUiModel
import com.pelvitia.panoramax.baba.core.ui.format.formatDateTimeMediumMedium
import java.util.Locale
import kotlin.time.Instant
import kotlinx.datetime.toDeprecatedInstant

@Composable
fun LocationPermissionAlertDialog(onClose: () -> Unit, modifier: Modifier = Modifier) {
    // The context is read here during composition because the button's onClick lambda runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // Because onDismissRequest is onClose, a back press or an outside tap closes the dialog just
    // as Cancel does; only the Settings button hands onClose to the settings extension instead of
    // calling it directly.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(
                onClick = {
                    context.startActionApplicationDetailsSettings(onClose)
                },
            ) {
                Text(text = stringResource(id = com.pelvitia.panoramax.baba.R.string.common_settings))
            }
        },
        dismissButton = {
            TextButton(
                onClick = { onClose() },
            ) {
                Text(text = stringResource(id = com.pelvitia.panoramax.baba.R.string.common_cancel))
            }
        },
        icon = {
            Icon(imageVector = Icons.Default.LocationOn, contentDescription = null)
        },
        title = {
            Text(
                text = stringResource(id = com.pelvitia.panoramax.baba.R.string.common_permission_required),
            )
        },
        text = {
            Text(
                text = stringResource(id = com.pelvitia.panoramax.baba.R.string.common_location_permission_required),
            )
        },
    )
}

@Composable
fun MissingLocationIcon(modifier: Modifier) {
    // The circle is drawn inside whatever size the caller's modifier gives, so the caller decides
    // the badge's diameter.
    Box(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.error,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The 2dp padding keeps the glyph off the circle's edge, and the content description lets
        // screen readers announce a badge that has no visible text.
        Icon(
            imageVector = Icons.Default.LocationOff,
            contentDescription = stringResource(id = com.pelvitia.panoramax.baba.R.string.common_missing_location),
            modifier = Modifier
                .padding(2.dp),
            tint = MaterialTheme.colorScheme.onError,
        )
    }
}

@Composable
fun Photo(
    photoUri: String,
    modifier: Modifier,
    scale: ContentScale,
    alpha: Float = 1f,
) {
    // The URI string is passed as the Coil model as is, and the null content description marks the
    // image as decorative for accessibility; alpha defaults to fully opaque.
    AsyncImage(
        modifier = modifier,
        model = photoUri,
        contentDescription = null,
        contentScale = scale,
        alpha = alpha,
    )
}

@Composable
fun PhotoPublishStatus(publishStatus: PhotoPublishStatusUiModel, modifier: Modifier = Modifier) {
    // This when is exhaustive over the enum, so a new status value will not compile until it has
    // both a color here and a label below.
    val color =
        when (publishStatus) {
            PhotoPublishStatusUiModel.PUBLISHED -> MaterialTheme.colorScheme.primaryContainer
            PhotoPublishStatusUiModel.FAILURE -> MaterialTheme.colorScheme.error
            PhotoPublishStatusUiModel.NOT_SUBMITTED -> MaterialTheme.colorScheme.tertiaryContainer
        }
    Surface(
        modifier = modifier,
        color = color,
        shape = RoundedCornerShape(24.dp),
    ) {
        val text =
            when (publishStatus) {
                PhotoPublishStatusUiModel.PUBLISHED -> stringResource(id = com.pelvitia.panoramax.baba.R.string.photo_publish_published)
                PhotoPublishStatusUiModel.FAILURE -> stringResource(id = com.pelvitia.panoramax.baba.R.string.photo_publish_failed)
                // NOT_SUBMITTED has no label, so the pill shrinks to a small colored shape made
                // only of its padding.
                PhotoPublishStatusUiModel.NOT_SUBMITTED -> ""
            }
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun SendIconButton(onClick: () -> Unit, description: String? = null, modifier: Modifier = Modifier) {
    // The haptic handle is captured during composition so that the click lambda can use it later.
    val hapticFeedback = LocalHapticFeedback.current
    val colorsIconButton =
        IconButtonDefaults.iconButtonColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground,
        )
    // Haptic feedback fires before the caller's onClick runs.
    IconButton(
        modifier = modifier,
        onClick = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        },
        colors = colorsIconButton,
        content = {
            Icon(imageVector = Icons.Default.Send, contentDescription = description)
        },
    )
}

/**
 * date has no default but comes after parameters that do, so in practice callers pass it by name.
 */
@Composable
fun SequenceDetailInfo(
    name: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    date: Instant?,
    dateStyle: TextStyle = LocalTextStyle.current,
    countStyle: TextStyle = LocalTextStyle.current,
    totalPhotos: Int? = null,
    editable: Boolean = false,
    onEdit: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the name all the width the optional edit button leaves, and one
            // line with an ellipsis cuts long names instead of pushing the button out.
            Text(
                modifier = Modifier.weight(1f),
                text = name,
                style = style,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (editable) {
                EditIconButton(onClick = onEdit)
            }
        }

        // The date row appears only when a date is given; the value is converted to the Instant
        // type the formatter extension is called on.
        date?.let {
            IconText(
                icon = Icons.Default.DateRange,
                text = date.toDeprecatedInstant().formatDateTimeMediumMedium(),
                style = dateStyle,
            )
        }
        // The count row appears only when totalPhotos is non-null; NumberFormat uses the device
        // locale, so 12345 shows as "12,345" in an English locale.
        totalPhotos?.let {
            IconText(
                icon = Icons.Default.PhotoCamera,
                text = NumberFormat.getInstance(Locale.getDefault()).format(totalPhotos),
                style = countStyle,
            )
        }
    }
}

@Composable
fun SequencePublishStatus(publishStatus: SequencePublishStatusUiModel, count: Int, modifier: Modifier = Modifier) {
    // All three in-progress states (Waiting, Sending, WaitingForProcess) share errorContainer,
    // only Failure uses the stronger error color, and NotSubmitted and Hidden share
    // tertiaryContainer.
    val color =
        when (publishStatus) {
            SequencePublishStatusUiModel.NotSubmitted -> MaterialTheme.colorScheme.tertiaryContainer
            SequencePublishStatusUiModel.Waiting -> MaterialTheme.colorScheme.errorContainer
            is SequencePublishStatusUiModel.Sending -> MaterialTheme.colorScheme.errorContainer
            SequencePublishStatusUiModel.Published -> MaterialTheme.colorScheme.primaryContainer
            is SequencePublishStatusUiModel.Failure -> MaterialTheme.colorScheme.error
            SequencePublishStatusUiModel.WaitingForProcess -> MaterialTheme.colorScheme.errorContainer
            SequencePublishStatusUiModel.Hidden -> MaterialTheme.colorScheme.tertiaryContainer
        }
    // Only Failure and Sending carry a published-photo count; every other state maps to null here.
    val totalPhotoPublished =
        when (publishStatus) {
            SequencePublishStatusUiModel.NotSubmitted -> null
            SequencePublishStatusUiModel.Published -> null
            is SequencePublishStatusUiModel.Failure -> publishStatus.totalPhotosPublished
            SequencePublishStatusUiModel.Waiting -> null
            is SequencePublishStatusUiModel.Sending -> publishStatus.totalPhotosPublished
            SequencePublishStatusUiModel.WaitingForProcess -> null
            SequencePublishStatusUiModel.Hidden -> null
        }

    Surface(
        modifier = modifier,
        color = color,
        shape = RoundedCornerShape(24.dp),
    ) {
        val text =
            when (publishStatus) {
                // For NotSubmitted, totalPhotoPublished is always null by the mapping above, so
                // the format argument is the bare Int count. In the Failure and Sending branches a
                // known count becomes a String; for example, 1500 published of 2000 gives "1,500 /
                // 2000", because only the first number goes through NumberFormat.
                SequencePublishStatusUiModel.NotSubmitted -> stringResource(
                    id = com.pelvitia.panoramax.baba.R.string.sequence_publish_not_published_progression,
                    totalPhotoPublished?.let { NumberFormat.getInstance(Locale.getDefault()).format(totalPhotoPublished) + " / $count" }
                        ?: count,
                )
                // Published takes no format argument and shows a fixed label.
                SequencePublishStatusUiModel.Published -> stringResource(id = com.pelvitia.panoramax.baba.R.string.sequence_publish_published)
                is SequencePublishStatusUiModel.Failure -> stringResource(
                    id = com.pelvitia.panoramax.baba.R.string.sequence_publish_failed_progression,
                    totalPhotoPublished?.let { NumberFormat.getInstance(Locale.getDefault()).format(totalPhotoPublished) + " / $count" }
                        ?: count,
                )
                // Waiting shows a fixed label with no progress numbers, since its published count
                // is null.
                SequencePublishStatusUiModel.Waiting -> stringResource(id = com.pelvitia.panoramax.baba.R.string.sequence_publish_waiting_progression)
                is SequencePublishStatusUiModel.Sending -> stringResource(
                    id = com.pelvitia.panoramax.baba.R.string.sequence_publish_sending_progression,
                    totalPhotoPublished?.let { NumberFormat.getInstance(Locale.getDefault()).format(totalPhotoPublished) + " / $count" }
                        ?: count,
                )
                // WaitingForProcess also takes no format arguments.
                SequencePublishStatusUiModel.WaitingForProcess -> stringResource(
                    id = com.pelvitia.panoramax.baba.R.string.sequence_publish_waiting_process_progression,
                )
                // Hidden shows an empty pill, like NOT_SUBMITTED in PhotoPublishStatus.
                SequencePublishStatusUiModel.Hidden -> ""
            }
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Shows a photo count in a round badge: defaultMinSize(24.dp) keeps one-digit counts a full
 * circle, clip and background share CircleShape, and the horizontal padding stretches longer
 * numbers into a pill. Numbers use the device locale's grouping.
 */
@Composable
fun TotalPhotos(count: Int, modifier: Modifier = Modifier, cap: Boolean = true) =
    Text(
        text =
            if (cap && count > 9999) {
                // With cap on, any count above 9999 (say 12000) is replaced by the "more photos"
                // string formatted with 9999, while exactly 9999 still shows as the number itself.
                stringResource(id = com.pelvitia.panoramax.baba.R.string.common_more_photos, 9999)
            } else {
                // This branch is reached when cap is false, whatever the count, or when the count
                // is 9999 or less.
                NumberFormat.getInstance(Locale.getDefault()).format(count)
            },
        modifier =
            modifier
                .defaultMinSize(24.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.tertiaryContainer, CircleShape)
                .padding(horizontal = 4.dp),
        color = MaterialTheme.colorScheme.onTertiaryContainer,
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
    )

@Composable
fun UploadFailedIcon(modifier: Modifier) {
    // Same round badge as MissingLocationIcon, with a different glyph and announcement.
    Box(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.error,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The content description is the only way assistive tools learn that this icon means a
        // failed upload.
        Icon(
            imageVector = Icons.Outlined.PriorityHigh,
            contentDescription = stringResource(
                id = com.pelvitia.panoramax.baba.R.string.sequence_detail_upload_photo_failed,
            ),
            modifier = Modifier
                .padding(2.dp),
            tint = MaterialTheme.colorScheme.onError,
        )
    }
}

@Composable
fun rememberPhotoPickerLauncher(onResult: (isGranted: Boolean) -> Unit): () -> Unit {
    val context = LocalContext.current
    // The permission dialog's result is ORed with a fresh check of READ_EXTERNAL_STORAGE, so
    // onResult gets true if the user just granted it or if the system already reports it granted.
    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { result ->
                val isGranted =
                    result ||
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        ) == PackageManager.PERMISSION_GRANTED
                onResult(isGranted)
            },
        )
    // Keyed on the launcher, the same lambda instance is returned on each recomposition while the
    // launcher stays the same, which gives callers a stable reference.
    return remember(launcher) {
        {
            // launch must be called from an event such as a click, not during composition; each
            // call asks for READ_EXTERNAL_STORAGE again, and the answer reaches onResult.
            launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
}
