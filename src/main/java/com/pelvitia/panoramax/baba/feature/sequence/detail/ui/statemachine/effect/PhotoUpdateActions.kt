package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng

/** Writes a photo's direction: (photoId, direction). */
typealias UpdatePhotoDirection = suspend (String, Float) -> Unit

/** Moves a photo: (photoId, location). */
typealias UpdatePhotoLocation = suspend (String, LatLng) -> Unit
