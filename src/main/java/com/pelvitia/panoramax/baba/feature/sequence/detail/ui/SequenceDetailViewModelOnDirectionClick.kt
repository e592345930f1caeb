/*
 * Sends an OnDirectionClickEffect holding the photo id, the given direction and the location to
 * the state machine from a viewModelScope coroutine. Unlike onDirectionChanged, it calls no use
 * case.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnDirectionClickEffect

import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.launch

fun SequenceDetailViewModel.onDirectionClick(
    photoId: String,
    direction: Float,
    location: LatLng,
) {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(
            OnDirectionClickEffect(
                photoId,
                direction,
                location,
            ),
        )
    }
}
