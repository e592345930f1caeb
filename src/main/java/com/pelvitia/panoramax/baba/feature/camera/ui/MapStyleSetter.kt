package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.data.repository.CameraRepositoryImpl
import com.pelvitia.panoramax.baba.feature.camera.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.camera.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MapStyleDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.MapSettingsApiImpl

class MapStyleSetter(
    private val viewModel: CameraViewModel,
    private val mapStyle: MapStyleUiModel
) {
    suspend operator fun invoke() {
        // There are two mapping steps, UI to domain and then domain to stored model; neither when
        // has an else branch, so a new style must be added to both.
        val style = when(mapStyle) {
            MapStyleUiModel.LIBERTY ->  MapStyle.LIBERTY
            MapStyleUiModel.OPEN_STREET_MAP ->  MapStyle.OPEN_STREET_MAP
            MapStyleUiModel.OPEN_TOPO_MAP ->  MapStyle.OPEN_TOPO_MAP
            MapStyleUiModel.CYCLOSM ->  MapStyle.CYCLOSM
            MapStyleUiModel.IGN_SATELLITE ->  MapStyle.IGN_SATELLITE
        }
        // These casts throw ClassCastException if setMapStyle's repository or its mapSettingsApi
        // is any other implementation.
        val mapSettingsApi = (viewModel.setMapStyle.cameraRepository as CameraRepositoryImpl).mapSettingsApi
        (mapSettingsApi as MapSettingsApiImpl).setMapStyle(
            when(style) {
                MapStyle.LIBERTY ->  MapStyleDso.LIBERTY
                MapStyle.OPEN_STREET_MAP ->  MapStyleDso.OPEN_STREET_MAP
                MapStyle.OPEN_TOPO_MAP ->  MapStyleDso.OPEN_TOPO_MAP
                MapStyle.CYCLOSM ->  MapStyleDso.CYCLOSM
                MapStyle.IGN_SATELLITE ->  MapStyleDso.IGN_SATELLITE
            }
        )
    }
}
