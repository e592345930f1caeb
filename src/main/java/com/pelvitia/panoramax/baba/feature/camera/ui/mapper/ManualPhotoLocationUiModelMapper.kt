/*
 * Copies the latitude and longitude of a manual photo location into the map library's MapPoint,
 * with no conversion or checks.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.mapper

import com.pelvitia.panoramax.baba.feature.camera.ui.model.ManualPhotoLocationUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint

fun ManualPhotoLocationUiModel.toMapPoint() =
    MapPoint(
        latitude = latitude,
        longitude = longitude,
    )
