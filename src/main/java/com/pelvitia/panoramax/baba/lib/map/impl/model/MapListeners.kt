/*
 * Holds optional map event handlers in Compose state, so composition observes any assignment or
 * clearing of a handler. Each handler starts as null, meaning nothing is registered.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import org.maplibre.android.maps.MapLibreMap

class MapListeners {

    //region Properties
    var onCameraIdle by mutableStateOf<((CameraPosition) -> Unit)?>(null)
    var onCameraMoveStarted by mutableStateOf<(() -> Unit)?>(null)
    var onMapClick by mutableStateOf<((position: MapPoint) -> Unit)?>(null)
    //endregion
}
