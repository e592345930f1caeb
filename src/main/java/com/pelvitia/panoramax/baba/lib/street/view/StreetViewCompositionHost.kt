/*
 * Hosts a Compose composition whose nodes are applied to a PLManager through PanoramaApplier,
 * under the given parent composition context. The run method builds the composition, sets content
 * that reads the shared MutableState holders, and then suspends until its coroutine is cancelled.
 * The composition is disposed on the way out, so callers launch run in a coroutine and cancel it
 * to release the composition.
 */
package com.pelvitia.panoramax.baba.lib.street.view

import android.graphics.Bitmap
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import com.tortelio.PLManager
import com.pelvitia.panoramax.baba.lib.street.view.model.StreetViewImage
import com.pelvitia.panoramax.baba.lib.street.view.runtime.PanoramaApplier
import kotlinx.coroutines.awaitCancellation

internal class StreetViewCompositionHost(
  private val parentComposition: CompositionContext,
  private val plManager: PLManager,
  onArrowUpClick: () -> Unit,
  onArrowDownClick: () -> Unit,
  currentImage: MutableState<StreetViewImage?>,
  loadingImage: MutableState<StreetViewImage?>,
  currentArrowCenterY: MutableState<Float>,
  currentShowArrowUp: MutableState<Boolean>,
  currentShowArrowDown: MutableState<Boolean>,
  private val bitmap: MutableState<Bitmap?>,
) {
  private val onArrowUpClick = onArrowUpClick
  private val onArrowDownClick = onArrowDownClick
  private val currentImage = currentImage
  private val loadingImage = loadingImage
  private val currentArrowCenterY = currentArrowCenterY
  private val currentShowArrowUp = currentShowArrowUp
  private val currentShowArrowDown = currentShowArrowDown

  suspend fun run() {
    Composition(
      PanoramaApplier(plManager),
      parentComposition,
    ).apply {
      // Because each state's value is read inside setContent, writes to those states from outside
      // cause ScopedStreetViewComposition to recompose.
      setContent {
        ScopedStreetViewComposition(
          onArrowUpClick,
          onArrowDownClick,
          currentImage.value,
          loadingImage.value,
          currentArrowCenterY.value,
          currentShowArrowUp.value,
          currentShowArrowDown.value,
          bitmap.value,
        )
      }
      // The only way awaitCancellation ends is by cancellation, so calling dispose in finally
      // always tears the composition down when run stops.
      try {
        awaitCancellation()
      } finally {
        dispose()
      }
    }
  }
}
