/*
 * Draws the round shutter button for sequence capture, with one of two looks picked by the
 * recording flag of the given mode: a red disk with a white square while recording, or a white
 * disk inside a white ring while idle. One remembered interaction source feeds both the click
 * handling and the press state, and the press state drives an animated scale, so the button
 * shrinks while held. Each click plays haptic feedback, then calls the stop or start callback that
 * matches the current look. The caller changes the mode to switch the look.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Square
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.core.ui.R
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode

/**
 * Rest scale, used whenever the button is not held down.
 */
private const val SCALE_NORMAL = 1f
/**
 * Scale while pressed, so the button shrinks to 90 percent of its size.
 */
private const val SCALE_PRESSED = 0.9f

/**
 * Bouton de capture photo en mode séquence.
 *
 * Affiche un bouton réactif qui change son apparence selon l'état d'enregistrement :
 * - Cercle blanc avec bord blanc quand inactif (prêt à recevoir le clic pour démarrer)
 * - Cercle rouge avec un carré blanc et un bord blanc pour arrêter l'enregistrement
 * - Retour haptique au clic
 *
 * @param cameraMode Le mode séquence avec l'état d'enregistrement
 * @param onStartRecordingClick Appelé quand l'utilisateur démarre l'enregistrement
 * @param onStopRecordingClick Appelé quand l'utilisateur arrête l'enregistrement
 * @param modifier Le [Modifier] à appliquer au bouton
 */
@Composable
fun SequenceCameraButton(
    cameraMode: CameraMode.Sequence,
    onStartRecordingClick: () -> Unit,
    onStopRecordingClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source survives recomposition; the clickable in either branch sends
    // its press events here.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val haptic = LocalHapticFeedback.current
    // Animates toward the target whenever pressed flips: a press moves the scale from 1 toward
    // 0.9, and a release moves it back to 1.
    val scale by animateFloatAsState(if (pressed) SCALE_PRESSED else SCALE_NORMAL)

    // Both labels are read on every composition, whichever branch is drawn.
    val startRecordingLabel = stringResource(R.string.camera_mode_sequence_a11y)
    val isRecordingLabel = stringResource(R.string.camera_mode_sequence_recording_a11y)

    // Only one branch is composed at a time, so each state wires a single callback.
    if (cameraMode.recording) {
        Box(
            modifier =
                modifier
                    .clearAndSetSemantics {
                        // Clearing the child semantics and setting them here leaves a single
                        // button node with this label, which hides the untitled square icon from
                        // accessibility.
                        role = Role.Button
                        contentDescription = isRecordingLabel
                    }.scale(scale)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true),
                        onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            onStopRecordingClick()
                        },
                    ).border(
                        border = BorderStroke(4.dp, Color.White),
                        shape = CircleShape,
                    ).clip(CircleShape)
                    .background(Color.Red),
            contentAlignment = Alignment.Center,
        ) {
            // Centred by the Box's alignment; it has no description because the Box label already
            // names the action.
            Icon(
                Icons.Default.Square,
                contentDescription = null,
                tint = Color.White,
            )
        }
    } else {
        // Modifiers apply in order: the scale comes before the clip, so the whole circle shrinks,
        // and the clickable follows the clip, so the ripple and the touch area stay round. The
        // border is drawn on the outer bounds, then the 30dp padding insets the white fill. This
        // leaves a gap between the ring and the disk. With no size from the caller, the empty box
        // measures 60dp across from the padding alone.
        Box(
            modifier =
                modifier
                    .clearAndSetSemantics {
                        role = Role.Button
                        contentDescription = startRecordingLabel
                    }.scale(scale)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true),
                        onClick = {
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            onStartRecordingClick()
                        },
                    ).border(
                        border = BorderStroke(4.dp, Color.White),
                        shape = CircleShape,
                    ).padding(30.dp)
                    .clip(CircleShape)
                    .background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
        }
    }
}

/**
 * Shows the idle look, with a white disk in a white ring, inside the app theme; the callbacks do
 * nothing.
 */
@Preview
@Composable
private fun SequenceCameraButtonPreview() {
    AppTheme {
        SequenceCameraButton(
            cameraMode = CameraMode.Sequence(recording = false),
            onStartRecordingClick = {},
            onStopRecordingClick = {},
        )
    }
}

/**
 * Recording state.
 */
@Preview
@Composable
private fun SequenceCameraButtonRecordingPreview() {
    AppTheme {
        // Passes recording = true, so the preview takes the red branch with the stop callback.
        SequenceCameraButton(
            cameraMode = CameraMode.Sequence(recording = true),
            onStartRecordingClick = {},
            onStopRecordingClick = {},
        )
    }
}
