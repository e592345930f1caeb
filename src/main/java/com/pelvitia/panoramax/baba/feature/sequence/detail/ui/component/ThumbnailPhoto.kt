/*
 * Draws one photo of a sequence as a square-cropped thumbnail tile that reports taps and long
 * presses back to the caller with that photo. The outer Box turns the whole tile into a single
 * accessible button, whose description changes when the photo has no location. The image handles
 * the click input and shows the selected look. A selection check and a missing-location marker are
 * drawn on top of the image in its corners.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.component.AsyncImage
import com.pelvitia.panoramax.baba.core.ui.component.MissingLocationIcon
import com.pelvitia.panoramax.baba.core.ui.extension.conditional
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel

@Composable
fun ThumbnailPhoto(
    photo: PhotoDetailUiModel,
    selected: Boolean,
    selectionMultipleEnable: Boolean,
    onClick: (PhotoDetailUiModel) -> Unit,
    onLongClick: (PhotoDetailUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    val haptic = LocalHapticFeedback.current
    // Both labels are resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics lambda below.
    val photoContentDescription = stringResource(R.string.sequence_detail_photo_a11y)
    val photoMissingLocationContentDescription = stringResource(R.string.sequence_detail_photo_missing_location_a11y)
    Box(
        modifier =
            modifier
                .clearAndSetSemantics {
                    // clearAndSetSemantics discards the semantics of the image, check and icon, so
                    // accessibility services read the tile only as this button and the description
                    // chosen below.
                    role = Role.Button
                    contentDescription =
                        if (photo.missingLocation) {
                            photoMissingLocationContentDescription
                        } else {
                            photoContentDescription
                        }
                }.graphicsLayer {
                    // Offscreen compositing draws the box and all its children into a separate
                    // layer, which is then composited as one image.
                    compositingStrategy = CompositingStrategy.Offscreen
                },
    ) {
        // The remembered source keeps the same interaction state across recompositions, so a
        // ripple in progress is not reset.
        val source = remember { MutableInteractionSource() }
        val indication = ripple(color = Color.White)
        // When selected, the primary-container background fills the tile and everything after the
        // padding is inset by 12dp and clipped to 12dp corners. Because combinedClickable comes
        // after the clip, the ripple is drawn inside that rounded area.
        AsyncImage(
            model = photo.uriThumb,
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxSize()
                    .conditional(
                        condition = selected,
                        ifTrue =
                            Modifier
                                .background(MaterialTheme.colorScheme.primaryContainer)
                                .padding(12.dp)
                                .clip(RoundedCornerShape(12.dp)),
                    ).combinedClickable(
                        interactionSource = source,
                        indication = indication,
                        onLongClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                            onLongClick(photo)
                        },
                        onClick = {
                            onClick(photo)
                        },
                    ),
            contentScale = ContentScale.Crop,
        )
        // The check appears only while multiple selection is enabled, and its checked state
        // mirrors selected.
        if (selectionMultipleEnable) {
            CircleCheck(
                checked = selected,
                modifier =
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(4.dp),
            )
        }
        if (photo.missingLocation) {
            // The 14dp padding when selected is the 12dp image inset plus the unselected 4dp
            // margin's spirit of 2dp. This keeps the marker inside the framed image instead of
            // over the coloured border.
            MissingLocationIcon(
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(if (selected) 14.dp else 4.dp),
            )
        }
    }
}

@Preview
@Composable
private fun ThumbnailPhotoPreview() {
    // The preview only applies the theme and draws no thumbnail.
    AppTheme {
    }
}
