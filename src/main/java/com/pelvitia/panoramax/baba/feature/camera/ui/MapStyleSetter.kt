/*
 * Turns the map style given at construction into its domain MapStyle and applies it through the
 * view model's setMapStyle. MapStyleChangeConfirmer calls it from its confirmation callback.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel

class MapStyleSetter(
    private val viewModel: CameraViewModel,
    private val mapStyle: MapStyleUiModel
) {
    suspend operator fun invoke() {
        // No else branch, so a new style must be added here.
        val style = when(mapStyle) {
            MapStyleUiModel.LIBERTY ->  MapStyle.LIBERTY
            MapStyleUiModel.OPEN_STREET_MAP ->  MapStyle.OPEN_STREET_MAP
            MapStyleUiModel.OPEN_TOPO_MAP ->  MapStyle.OPEN_TOPO_MAP
            MapStyleUiModel.CYCLOSM ->  MapStyle.CYCLOSM
            MapStyleUiModel.IGN_SATELLITE ->  MapStyle.IGN_SATELLITE
        }
        // This runs only after the mapping, so setMapStyle always gets one of the five domain
        // styles.
        viewModel.setMapStyle(style)
    }
}
