/*
 * Turns user actions on the sequence detail screen into effects sent to the view model's
 * stateMachine. Each action runs in its own viewModelScope coroutine, so callers need not suspend.
 * Most actions send a fixed effect object with no data. The three confirmation actions pass
 * callbacks instead, so the effect can run deletion or sending with ids it supplies itself.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnCloseFullScreenOverlayEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnConfirmDeletePhotosClickEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnConfirmDeleteSequenceClickEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnDeletePhotosClickEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnDeleteSequenceClickEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnDismissDialogEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnEditNameEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnMapStyleChangeEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnPhotoMissingLocationEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnResetPhotosSelectedEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnSendSequenceClickEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnSendSequenceEffect

import com.rickclephas.kmp.observableviewmodel.coroutineScope

import kotlinx.coroutines.launch

fun SequenceDetailViewModel.onCloseFullScreenOverlay() {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(OnCloseFullScreenOverlayEffect)
    }
}

/**
 * Passes two callbacks: one deletes the photo ids that the effect supplies, and the other emits
 * GoBack. Whether either runs, and in what order, is decided by the effect's handling, not here.
 */
fun SequenceDetailViewModel.onConfirmDeletePhotosClick() {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(
            OnConfirmDeletePhotosClickEffect(
                { selectedIds -> onConfirmDeletePhotos(selectedIds) },
                { _event.emit(SequenceDetailEvent.GoBack) },
            ),
        )
    }
}

/**
 * The effect supplies the sequence id. The callback deletes that sequence and then emits GoBack.
 */
fun SequenceDetailViewModel.onConfirmDeleteSequenceClick() {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(
            OnConfirmDeleteSequenceClickEffect { sequenceId -> onConfirmDeleteSequence(sequenceId) },
        )
    }
}

/**
 * The callback sends the sequence with the id the effect supplies. Only an AuthenticationRequired
 * result produces an event.
 */
fun SequenceDetailViewModel.onSendSequenceClick() {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(
            OnSendSequenceClickEffect { sequenceId -> onConfirmSendSequence(sequenceId) },
        )
    }
}

fun SequenceDetailViewModel.onDeletePhotosClick() {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(OnDeletePhotosClickEffect)
    }
}

fun SequenceDetailViewModel.onDismissDialog() {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(OnDismissDialogEffect)
    }
}

fun SequenceDetailViewModel.onEditName() {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(OnEditNameEffect)
    }
}

fun SequenceDetailViewModel.onMapStyleChange() {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(OnMapStyleChangeEffect)
    }
}

fun SequenceDetailViewModel.onPhotoMissingLocation() {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(OnPhotoMissingLocationEffect)
    }
}

fun SequenceDetailViewModel.onResetPhotosSelected() {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(OnResetPhotosSelectedEffect)
    }
}

/**
 * Sends the bare OnSendSequenceEffect. This is a different effect from OnSendSequenceClickEffect,
 * which carries the send callback.
 */
fun SequenceDetailViewModel.onSendSequence() {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(OnSendSequenceEffect)
    }
}

fun SequenceDetailViewModel.onDeleteSequenceClick() {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(OnDeleteSequenceClickEffect)
    }
}
