/*
 * Holds one photo pin: its id, its sequence id, a direction and a required location.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.model

import com.pelvitia.panoramax.baba.feature.map.domain.model.LatLng

public data class PinPhotoUiModel(
   val id: String,
   val sequenceId: String,
   val direction: Float,
   val location: LatLng
)
