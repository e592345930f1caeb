/*
 * Wraps a StreetViewCompose call as a Function2 of a Composer and change flags. The captured
 * image, arrow size, arrow visibility flags and click handlers can then be replayed as composable
 * content.
 */
package com.pelvitia.panoramax.baba.lib.street.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.pelvitia.panoramax.baba.lib.street.view.model.StreetViewImage

class StreetViewComposeLambda1(
  private val image: StreetViewImage?,
  private val arrowSize: Float,
  private val showArrowUp: Boolean,
  private val showArrowDown: Boolean,
  private val onArrowUpClick: () -> Unit,
  private val onArrowDownClick: () -> Unit,
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, kotlin.Unit> {
  override operator fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // The incoming changed argument is not used; a fixed value passed through updateChangedFlags
    // is forwarded instead.
    StreetViewCompose(
      image,
      arrowSize,
      showArrowUp,
      showArrowDown,
      onArrowUpClick,
      onArrowDownClick,
      composer,
      updateChangedFlags(1572865),
    )
  }
}
