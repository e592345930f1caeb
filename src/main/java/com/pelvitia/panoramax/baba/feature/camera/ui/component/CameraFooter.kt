/*
 * Composables for the camera screen's footer: a three-slot layout with an optional top row, a
 * gallery thumbnail that pulses when its image changes, a new-sequence button and a shutter
 * button. CameraFooterLayout only positions content. The other three hold no camera state beyond
 * their own animation or press state, and they report taps through lambdas.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.core.ui.component.TotalPhotos

// The footer pieces of the camera screen, with the parameter names their callers use.

@Composable
fun CameraFooterLayout(
    modifier: Modifier = Modifier,
    bottomStart: @Composable BoxScope.() -> Unit,
    bottomCenter: @Composable BoxScope.() -> Unit,
    bottomEnd: @Composable BoxScope.() -> Unit,
    top: @Composable BoxScope.() -> Unit = {},
) {
    // The Column spaces the top row and the slot row 8 dp apart; the caller's modifier applies to
    // the whole column, not to any slot.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Optional full-width row above the three columns; the default slot draws nothing.
        Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) { top() }
        Row(
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Equal weights split the row into thirds whatever each slot's content measures.
            Box(modifier = Modifier.weight(1F), contentAlignment = Alignment.Center) { bottomStart() }
            Box(modifier = Modifier.weight(1F), contentAlignment = Alignment.Center) { bottomCenter() }
            Box(modifier = Modifier.weight(1F), contentAlignment = Alignment.Center) { bottomEnd() }
        }
    }
}

/**
 * Shows uri as a 62 dp round thumbnail and quantity as a badge; the whole box reads as one
 * accessibility node whose description is built from quantity.
 */
@Composable
fun Gallery(
    uri: String?,
    quantity: Int,
    onGalleryClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Set by the effect below and cleared by finishedListener once the 1.25 target is reached,
    // which starts the return to 1.
    var zoomIn by remember { mutableStateOf(false) }
    // A new thumbnail pulses the button up to 1.25 and back.
    val zoomAmount by animateFloatAsState(
        targetValue = if (zoomIn) 1.25f else 1f,
        finishedListener = { zoomIn = false },
    )
    // Keyed on uri, so it runs on first composition and each time uri changes, while recomposing
    // with the same uri never pulses again. For example, uri changing from a to b sets zoomIn, and
    // the scale goes 1 to 1.25 and then back to 1.
    LaunchedEffect(uri) { zoomIn = true }
    // quantity is the format argument of the a11y string, so 3 photos put 3 into the
    // camera_sequence_button_a11y text.
    val contentDescription = stringResource(R.string.camera_sequence_button_a11y, quantity)

    // clearAndSetSemantics drops the semantics of the surface and badge below, leaving only this
    // description for screen readers.
    Box(modifier = Modifier.clearAndSetSemantics { this.contentDescription = contentDescription }) {
        // Modifier order matters: the caller's modifier and the 4 dp padding come first, and the
        // scale precedes clip, border and clickable, so the pulse enlarges the ring and the tap
        // area together.
        Surface(
            modifier = modifier
                .padding(4.dp)
                .align(Alignment.Center)
                .size(62.dp)
                .scale(zoomAmount, scaleY = zoomAmount)
                .clip(CircleShape)
                .border(border = BorderStroke(1.dp, color = Color.White), shape = CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = Color.White),
                    enabled = enabled,
                    onClick = onGalleryClick,
                ),
        ) {
            // The description is null because the outer box already supplies one; Crop fills the
            // circle and trims the image edges that overflow it.
            AsyncImage(
                model = uri,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // The badge shows only from two photos up and fades out at 0 or 1; it is aligned to the
        // box's top end, over the thumbnail's corner.
        AnimatedVisibility(
            visible = quantity > 1,
            modifier = Modifier.align(Alignment.TopEnd),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Unbounded wrapContentWidth lets a wide count such as 120 extend past the badge area
            // instead of being squeezed.
            Box(modifier = Modifier.wrapContentWidth(unbounded = true), contentAlignment = Alignment.TopEnd) {
                TotalPhotos(quantity)
            }
        }
    }
}

/**
 * A plain icon button tinted with the primary container colors; the icon's description is null, so
 * it has no spoken label of its own.
 */
@Composable
fun NewSequenceButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        ),
    ) {
        Icon(Icons.Default.Add, null)
    }
}

/**
 * A round white shutter drawn from modifiers alone, with no content and no fixed size, so its size
 * comes from the caller's modifier.
 */
@Composable
fun PhotoCameraButton(
    onTakePhotoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same interaction source feeds clickable and the pressed state, so the shrink animation
    // follows real presses.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val haptic = LocalHapticFeedback.current
    // Shrinks to 90% while pressed and animates back on release.
    val scale by animateFloatAsState(targetValue = if (pressed) 0.9f else 1f)
    val contentDescription = stringResource(R.string.camera_mode_photo_a11y)
    // The clip before clickable keeps the ripple round; the padding insets the white disc by 10 dp
    // inside the 4 dp ring. Haptic feedback fires before the callback on every tap.
    Box(
        modifier = modifier
            .clearAndSetSemantics { this.contentDescription = contentDescription }
            .scale(scaleX = scale, scaleY = scale)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onTakePhotoClick()
                },
            )
            .border(border = BorderStroke(4.dp, color = Color.White), shape = CircleShape)
            .padding(10.dp)
            .clip(CircleShape)
            .background(Color.White),
    )
}
