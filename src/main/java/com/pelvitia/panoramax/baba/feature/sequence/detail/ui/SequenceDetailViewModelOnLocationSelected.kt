/*
 * Offers two paths for a photo location. onLocationSelected only reports the selection to the
 * state machine. onUpdatePhotoLocation also hands over a callback that calls the location-update
 * use case, so the effect decides when the location is written. Both send from a viewModelScope
 * coroutine.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnLocationSelectedEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnUpdatePhotoLocationEffect

import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.launch

fun SequenceDetailViewModel.onLocationSelected(
    photoId: String,
    latLng: LatLng,
) {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(
            OnLocationSelectedEffect(
                photoId,
                latLng,
            ),
        )
    }
}

/**
 * The callback takes its id and location from the effect's call, not from this function's
 * arguments.
 */
fun SequenceDetailViewModel.onUpdatePhotoLocation(
    photoId: String,
    latLng: LatLng,
) {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(
            OnUpdatePhotoLocationEffect(
                photoId,
                latLng,
            ) { id, location -> updatePhotoLocation.invoke(id, location) },
        )
    }
}
