package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.domain.model.Metadata
import com.pelvitia.panoramax.baba.feature.camera.ui.model.PhotoLocationUiModel

/**
 * Passed as the photo callback of each record effect; forwards its arguments into a TakePhoto
 * event.
 */
internal suspend fun CameraViewModel.emitTakePhoto(
    path: String,
    location: PhotoLocationUiModel,
    metadata: Metadata,
    isBurst: Boolean,
) {
    _event.emit(
        CameraEvent.TakePhoto(
            path,
            location,
            metadata,
            isBurst
        )
    )
}
