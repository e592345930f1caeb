/*
 * Emits a TakePhoto camera event with the sequence id, location, metadata and storage preference;
 * runRecordSequence passes this function to the state machine as its capture callback.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.domain.model.Metadata
import com.pelvitia.panoramax.baba.feature.camera.ui.model.PhotoLocationUiModel

internal suspend fun CameraViewModel.emitTakePhoto(
    sequenceId: String,
    location: PhotoLocationUiModel,
    metadata: Metadata,
    isPreferSdCardStorage: Boolean,
) {
    _event.emit(
        CameraEvent.TakePhoto(
            sequenceId,
            location,
            metadata,
            isPreferSdCardStorage
        )
    )
}
