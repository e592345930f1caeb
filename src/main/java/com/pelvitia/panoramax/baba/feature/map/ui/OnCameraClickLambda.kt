/*
 * Runs one map view model action per instance, chosen by id. It calls the state machine and event
 * flow directly from a suspending invoke instead of the view model's launching methods.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnCloseSequenceDetailClickEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnDismissDialogEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnGpsNotEnableAirplaneModeEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnLocationPermissionFailureEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnMapDatasChangedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnMapStyleChangedEffect
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnRecenterUserLocationEffect
import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.launch

// Each id selects one view model action; all but id 0 send an effect to the state machine.
class OnCameraClickLambda(
    private val viewModel: MapViewModel,
    private val id: Int,
) {
  /**
   * Suspends until the send or emit completes. Any id outside 0 to 6, negatives included, reaches
   * the recenter effect, whose callback emits whatever event it is handed rather than a fixed
   * AskForPermission.
   */
  suspend fun invoke() {
    when (this.id) {
      0 -> viewModel._event.emit(MapEvent.GoCamera)
      1 -> viewModel.stateMachine.send(OnCloseSequenceDetailClickEffect)
      2 -> viewModel.stateMachine.send(OnDismissDialogEffect)
      3 -> viewModel.stateMachine.send(OnGpsNotEnableAirplaneModeEffect)
      4 -> viewModel.stateMachine.send(OnLocationPermissionFailureEffect)
      5 -> viewModel.stateMachine.send(OnMapDatasChangedEffect)
      6 -> viewModel.stateMachine.send(OnMapStyleChangedEffect)
      else -> viewModel.stateMachine.send(
          OnRecenterUserLocationEffect { event ->
            viewModel.viewModelScope.coroutineScope.launch { viewModel._event.emit(event) }
          },
      )
    }
  }
}
