/*
 * Models the camera screen's events as a sealed set, so a `when` over them can cover every case
 * without an else branch.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.domain.model.Metadata
import com.pelvitia.panoramax.baba.feature.camera.ui.model.PhotoLocationUiModel

sealed interface CameraEvent {
    /**
     * Carries what a capture needs: target sequence, location, metadata and whether SD card
     * storage is preferred.
     */
    data class TakePhoto(
        val sequenceId: String,
        val photoLocation: PhotoLocationUiModel,
        val metadata: Metadata,
        val isPreferSdCardStorage: Boolean,
    ) : CameraEvent

    data class GoSequence(
        val sequenceId: String,
        val isUserOwner: Boolean,
    ) : CameraEvent {
        // Ownership flag comes first in the hash and the text form
        override fun hashCode(): Int = isUserOwner.hashCode() * 31 + sequenceId.hashCode()

        override fun toString(): String = "GoSequence(isUserOwner=$isUserOwner, sequenceId=$sequenceId)"
    }

    data object GpsDisable : CameraEvent
}
