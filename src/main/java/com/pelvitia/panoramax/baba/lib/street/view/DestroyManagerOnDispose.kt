/*
 * A DisposableEffect body written as a class. Invoking it registers a dispose callback that
 * destroys the PLManager, so the manager is torn down when the effect leaves the composition.
 */
package com.pelvitia.panoramax.baba.lib.street.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.tortelio.PLManager

class DestroyManagerOnDispose(
  private val manager: PLManager,
) : (DisposableEffectScope) -> DisposableEffectResult {
  override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
    scope.onDispose {
      // The manager is destroyed when this effect leaves the composition.
      manager.onDestroy()
    }
}
