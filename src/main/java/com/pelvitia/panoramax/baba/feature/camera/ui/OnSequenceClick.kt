/*
 * Emits a GoSequence camera event; the event takes the id first, unlike this function's
 * parameters.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

internal suspend fun CameraViewModel.emitGoSequence(isUserOwner: Boolean,sequenceId: String) {
    _event.emit(
        CameraEvent.GoSequence(
            sequenceId,
            isUserOwner
        )
    )
}
