/*
 * Camera screen controls built with Jetpack Compose: a round start/stop button for sequence
 * recording, timer icons grouped into an extendable options row, two tutorial alert dialogs, and a
 * handler that turns the volume keys into a shutter trigger. Every control reports user actions
 * through callbacks and holds no capture state of its own. The only local state is the press
 * state, which drives the record button's scale animation, and the remembered options state that
 * TimerSettings toggles. VolumeHandler attaches a key listener to the hosting view while it is in
 * composition and removes it when it leaves.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.component

import android.view.KeyEvent
import android.view.View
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
import androidx.compose.material.icons.filled.BrightnessLow
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Square
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraMode
import kotlinx.collections.immutable.toImmutableList

/**
 * Draws one of two looks chosen by sequence.recording. Both looks share the same interaction
 * source, so the press animation and ripple work the same whether tapping starts or stops
 * recording.
 */
@Composable
fun SequenceCameraButton(
  sequence: CameraMode.Sequence,
  onStartRecordingClick: () -> Unit,
  onStopRecordingClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Remembered so the same source survives recompositions. The clickable reports presses to it,
  // and isPressed reads them back for the scale animation.
  val interactionSource = remember { MutableInteractionSource() }
  val isPressed by interactionSource.collectIsPressedAsState()
  val haptic = LocalHapticFeedback.current

  // Animates toward 0.9 while the button is held and back to 1 on release. Scale comes before clip
  // and border in the chain, so the whole button, ring included, shrinks.
  val scale by animateFloatAsState(
      targetValue = if (isPressed) 0.9f else 1f,
  )

  // Resolved out here because stringResource is composable and cannot be called inside the
  // semantics lambda. Screen readers then hear only this label for the whole button.
  val startLabel = stringResource(R.string.camera_mode_sequence_a11y)
  val stopLabel = stringResource(R.string.camera_mode_sequence_recording_a11y)

  if (sequence.recording) {
    // Recording look: a white 4 dp ring over a red filled disk, with a white square stop glyph
    // centred on it.
    Box(
        modifier =
            modifier
                .clearAndSetSemantics { contentDescription = stopLabel }
                .scale(scale)
                .clip(CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = {
                      haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                      onStopRecordingClick()
                    },
                )
                .border(BorderStroke(4.dp, Color.White), CircleShape)
                .clip(CircleShape)
                .background(Color.Red),
        contentAlignment = Alignment.Center,
    ) {
      // No description, because the Box's semantics already carry the stop label.
      Icon(
          imageVector = Icons.Filled.Square,
          contentDescription = null,
          tint = Color.White,
      )
    }
  } else {
    // Idle look: the 30 dp padding after the border insets the white fill, leaving a gap between
    // the outer ring and the inner white disk.
    Box(
        modifier =
            modifier
                .clearAndSetSemantics { contentDescription = startLabel }
                .scale(scale)
                .clip(CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = {
                      haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                      onStartRecordingClick()
                    },
                )
                .border(BorderStroke(4.dp, Color.White), CircleShape)
                .padding(30.dp)
                .clip(CircleShape)
                .background(Color.White),
    )
  }
}

/**
 * Clicking reports this icon's own timerValue rather than a new value. The disabled colours copy
 * the enabled ones, so disabling only blocks clicks and does not dim the icon.
 */
@Composable
fun TimerIcon(
    timerValue: TimerValue,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    selected: Boolean,
    onTimerClick: (TimerValue) -> Unit,
) {
  IconButton(
      onClick = { onTimerClick(timerValue) },
      modifier = modifier,
      enabled = enabled,
      colors =
          IconButtonDefaults.iconButtonColors(
              containerColor = Color.Transparent,
              contentColor =
                  if (selected) MaterialTheme.colorScheme.onPrimaryContainer
                  else MaterialTheme.colorScheme.secondary,
              disabledContainerColor = Color.Transparent,
              disabledContentColor =
                  if (selected) MaterialTheme.colorScheme.onPrimaryContainer
                  else MaterialTheme.colorScheme.secondary,
          ),
  ) {
    Icon(
        imageVector = Icons.Filled.Timer,
        contentDescription = timerValue.getContentDescription(),
    )
  }
}

/**
 * A when used as an expression must cover every entry, so adding a TimerValue entry fails to
 * compile until it has a label here.
 */
@Composable
private fun TimerValue.getContentDescription(): String =
    when (this) {
      TimerValue.OFF -> stringResource(R.string.camera_timer_off_a11y)
      TimerValue.SLOW -> stringResource(R.string.camera_timer_slow_a11y)
      TimerValue.FAST -> stringResource(R.string.camera_timer_fast_a11y)
    }

/**
 * Each click toggles the options state and then reports the clicked value, including when the
 * clicked value is already selected.
 */
@Composable
fun TimerSettings(
    timerValue: TimerValue,
    onTimerSelected: (TimerValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
  // Remembered, so the state lasts across recompositions of this settings row.
  val extendableOptionsState = rememberExtendableOptionsState()
  val onTimerClick: (TimerValue) -> Unit = { clickedValue ->
    extendableOptionsState.toggle()
    onTimerSelected(clickedValue)
  }
  // Options are listed in reverse declaration order
  val items =
      TimerValue.entries.reversed().map { entry ->
        ExtendableOptionsItem(
            selected = timerValue == entry,
            content = { isSelected ->
              TimerIcon(
                  timerValue = entry,
                  enabled = enabled,
                  selected = isSelected,
                  onTimerClick = onTimerClick,
              )
            },
        )
      }
  // toImmutableList builds the immutable list type that the items parameter takes.
  ExtendableOptions(
      modifier = modifier,
      items = items.toImmutableList(),
      state = extendableOptionsState,
  )
}

@Composable
fun TutorialLowBrightnessDialog(
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
  // Tapping outside and pressing the button both call onConfirm, so the dialog has only one
  // outcome.
  AlertDialog(
      onDismissRequest = onConfirm,
      confirmButton = {
        TextButton(onClick = onConfirm) { Text(stringResource(R.string.tutorial_dark_button)) }
      },
      modifier = modifier,
      icon = { Icon(imageVector = Icons.Filled.BrightnessLow, contentDescription = null) },
      title = { Text(stringResource(R.string.tutorial_dark_title)) },
      text = { Text(stringResource(R.string.tutorial_dark)) },
  )
}

@Composable
fun TutorialSequenceDialog(
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
  // Dismissing by tapping outside or by back counts as onClose, the same as the "no" button. Only
  // the start button calls onConfirm.
  AlertDialog(
      modifier = modifier,
      onDismissRequest = onClose,
      confirmButton = {
        TextButton(onClick = onConfirm) {
          Text(stringResource(R.string.tutorial_sequence_button_start))
        }
      },
      dismissButton = {
        TextButton(onClick = onClose) { Text(stringResource(R.string.tutorial_sequence_button_no)) }
      },
      icon = { Icon(imageVector = Icons.Filled.Info, contentDescription = null) },
      title = { Text(stringResource(R.string.tutorial_sequence_title)) },
      text = { Text(stringResource(R.string.tutorial_sequence)) },
  )
}

@Composable
fun VolumeHandler(onVolumeClick: () -> Unit) {
  // DisposableEffect is keyed on Unit, so the listener is installed once and keeps the
  // onVolumeClick captured on first composition.
  val view = LocalView.current
  DisposableEffect(Unit) {
    // Volume keys act as a shutter button
    val keyListener =
        View.OnKeyListener { _, keyCode, event ->
          if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Only ACTION_DOWN fires, so a press and release trigger once. Key auto-repeat also
            // sends ACTION_DOWN events, so holding the key can fire repeatedly.
            if (event.action == KeyEvent.ACTION_DOWN) {
              onVolumeClick()
            }
            // Both down and up events are consumed, so the volume keys act as a shutter and do not
            // change the system volume.
            true
          } else {
            // All other keys are left unhandled so the view can process them normally.
            false
          }
        }
    // A View holds a single OnKeyListener, so this replaces any listener already set on the host
    // view.
    view.setOnKeyListener(keyListener)
    // Clearing to null on leaving composition also removes any listener set on this view after
    // this one.
    onDispose { view.setOnKeyListener(null) }
  }
}
