/*
 * Handles a confirmed map style. It launches in the view model's scope and sends the state machine
 * an effect holding the chosen style, plus a callback that converts the UI style to the domain
 * style and saves it.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnMapStyleChangedConfirmEffect

import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.launch

/**
 * The chosen style goes to the state machine together with a callback that stores it in the map
 * settings.
 */
fun SequenceDetailViewModel.onMapStyleChangedConfirm(
    mapStyle: MapStyleUiModel,
) {
    // Returns at once; the send runs in the view model's coroutine scope.
    viewModelScope.coroutineScope.launch {
        // The style saved is the one captured here, not the callback argument.
        stateMachine.send(
            OnMapStyleChangedConfirmEffect(mapStyle) { _ ->
                val mapStyleDomain = when (mapStyle) {
                    // The when is exhaustive, so a new style needs a mapping here.
                    MapStyleUiModel.LIBERTY -> MapStyle.LIBERTY
                    MapStyleUiModel.OPEN_STREET_MAP -> MapStyle.OPEN_STREET_MAP
                    MapStyleUiModel.OPEN_TOPO_MAP -> MapStyle.OPEN_TOPO_MAP
                    MapStyleUiModel.CYCLOSM -> MapStyle.CYCLOSM
                    MapStyleUiModel.IGN_SATELLITE -> MapStyle.IGN_SATELLITE
                }
                setMapStyle(mapStyleDomain)
            },
        )
    }
}
