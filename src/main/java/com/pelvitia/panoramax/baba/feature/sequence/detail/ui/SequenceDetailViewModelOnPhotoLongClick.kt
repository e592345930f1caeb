/*
 * Sends a photo long-click, a single-photo delete and a name-edit confirmation to the state
 * machine, each from a viewModelScope coroutine. Only the name confirmation carries work: a bound
 * reference to updateSequenceName.invoke, which the effect calls with the arguments it supplies.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnEditNameConfirmedEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnPhotoDeleteEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnPhotoLongClickEffect

import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.launch

fun SequenceDetailViewModel.onPhotoLongClick(
    photoId: String,
) {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(
            OnPhotoLongClickEffect(photoId),
        )
    }
}

fun SequenceDetailViewModel.onEditNameConfirmed(
    name: String,
) {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(
            OnEditNameConfirmedEffect(
                name,
                updateSequenceName::invoke,
            ),
        )
    }
}

/**
 * Carries no callback, unlike onConfirmDeletePhotosClick, which passes a deletion callback.
 */
fun SequenceDetailViewModel.onPhotoDelete(
    photoId: String,
) {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(
            OnPhotoDeleteEffect(photoId),
        )
    }
}
