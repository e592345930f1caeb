/*
 * Supplies one composable lambda that renders the sequence detail dialogs from the starting UI
 * state, inside a start-aligned column spaced 16 dp, with every callback doing nothing.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

/**
 * Composable lambda showing [SequenceDetailDialogs] with the initial state and no-op callbacks.
 */
internal object `ComposableSingletons$SequenceDetailDialogsKt` {
  /**
   * Created once with the object, so every read returns this same lambda.
   */
  internal val lambda_1: @Composable () -> Unit = {
          Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
          ) {
            // Two-argument callbacks ignore both values, so nothing the dialogs report alters
            // state and they keep what start() builds.
            SequenceDetailDialogs(
              uiState = SequenceDetailUiState.start(),
              onDismissDeleteError = {},
              onDismissRetryAlert = {},
              onDismissMoveError = {},
              onConfirmRetryAlert = { _, _ -> },
              onChangeMapStyle = {},
              onMapZoomChanged = { _, _ -> },
              onDismissDuplicate = {},
            )
          }
      }
}
