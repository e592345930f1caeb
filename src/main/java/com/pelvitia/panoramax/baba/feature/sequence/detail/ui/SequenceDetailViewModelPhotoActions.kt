/*
 * Forwards photo interactions of the sequence detail to its state machine, each in a coroutine in
 * the view model's scope. The effects for picked photos and direction changes also carry the
 * callbacks that do the work.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import android.net.Uri
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnPhotoClickEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnPhotoPickedEffect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect.OnUpdatePhotoDirectionEffect
import com.rickclephas.kmp.observableviewmodel.coroutineScope
import kotlinx.coroutines.launch

fun SequenceDetailViewModel.onPhotoClick(photoId: String, index: Int) {
    viewModelScope.coroutineScope.launch {
        stateMachine.send(OnPhotoClickEffect(photoId, index))
    }
}

/** The picked photos are added to this sequence. */
fun SequenceDetailViewModel.onPhotoPicked(uris: List<Uri>) {
    viewModelScope.coroutineScope.launch {
        // The Uris are turned into strings with toString before addPhotos receives them; the
        // sequence id comes from the effect.
        stateMachine.send(
            OnPhotoPickedEffect(uris) { sequenceId, picked -> addPhotos(sequenceId, picked.map { it.toString() }) },
        )
    }
}

fun SequenceDetailViewModel.onUpdatePhotoDirection(photoId: String, direction: Float) {
    viewModelScope.coroutineScope.launch {
        // The effect supplies the id and the value passed to onDirectionChanged.
        stateMachine.send(
            OnUpdatePhotoDirectionEffect(photoId, direction) { id, value -> onDirectionChanged(id, value) },
        )
    }
}
