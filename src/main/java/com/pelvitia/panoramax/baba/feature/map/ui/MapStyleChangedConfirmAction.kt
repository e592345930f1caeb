/*
 * Wraps a map style picked in the UI into a confirm effect and sends it to the view model's state
 * machine. The effect carries a callback that maps the captured style to the domain enum, then to
 * the settings enum, and stores it through the settings API reached from the repository. Nothing
 * is written until that callback is invoked.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

import com.pelvitia.panoramax.baba.feature.map.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.map.repository.MapRepositoryImpl
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect.OnMapStyleChangedConfirmEffect
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapStyleDso

class MapStyleChangedConfirmAction(
    private val viewModel: MapViewModel,
    private val mapStyle: MapStyleUiModel,
) {

    suspend fun send() {
        viewModel.stateMachine.send(
            effect = OnMapStyleChangedConfirmEffect(
                mapStyle = mapStyle,
                applyMapStyle = {
                    // The captured style is applied, not the lambda argument
                    val style = when (mapStyle) {
                        MapStyleUiModel.LIBERTY -> MapStyle.LIBERTY
                        MapStyleUiModel.OPEN_STREET_MAP -> MapStyle.OPEN_STREET_MAP
                        MapStyleUiModel.OPEN_TOPO_MAP -> MapStyle.OPEN_TOPO_MAP
                        MapStyleUiModel.CYCLOSM -> MapStyle.CYCLOSM
                        MapStyleUiModel.IGN_SATELLITE -> MapStyle.IGN_SATELLITE
                    }
                    val mapSettingsApi = (viewModel.setMapStyle.mapRepository as MapRepositoryImpl).mapSettingsApi
                    mapSettingsApi.setMapStyle(
                        when (style) {
                            MapStyle.LIBERTY -> MapStyleDso.LIBERTY
                            MapStyle.OPEN_STREET_MAP -> MapStyleDso.OPEN_STREET_MAP
                            MapStyle.OPEN_TOPO_MAP -> MapStyleDso.OPEN_TOPO_MAP
                            MapStyle.CYCLOSM -> MapStyleDso.CYCLOSM
                            MapStyle.IGN_SATELLITE -> MapStyleDso.IGN_SATELLITE
                        }
                    )
                },
            )
        )
    }

}
