/*
 * Sends one of two effects carrying the same Boolean to the map state machine, chosen by id.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnGpsChangedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnLocationTrackingChangedEffect

class OnGpsEnabledLambda(
    private val viewModel: MapViewModel,
    private val isEnabled: Boolean,
    private val id: Int,
) {
  suspend fun invoke() {
    when (this.id) {
      // Id 0 reports GPS on or off, and any other id uses the Boolean as the location tracking
      // flag.
      0 -> viewModel.stateMachine.send(OnGpsChangedEffect(isEnabled))
      else -> viewModel.stateMachine.send(OnLocationTrackingChangedEffect(isEnabled))
    }
  }
}
