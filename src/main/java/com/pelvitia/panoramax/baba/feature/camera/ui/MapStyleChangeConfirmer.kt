package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnMapStyleChangedConfirmEffect

class MapStyleChangeConfirmer(
    private val viewModel: CameraViewModel,
    private val mapStyle: MapStyleUiModel
) {
    suspend operator fun invoke() {
        // Nothing is saved here; MapStyleSetter runs only when the state machine invokes this
        // effect's callback.
        viewModel.stateMachine.send(
            OnMapStyleChangedConfirmEffect(
                mapStyle
            ) {
                // The style passed to the callback is ignored; the captured one is applied.
                MapStyleSetter(viewModel, mapStyle)()
            }
        )
    }
}
