/*
 * Runs one of three suspend actions on a CameraViewModel, chosen by switchingField on each invoke:
 * emitting a GPS-disable event, loading the stored photo flash mode as a UI model, or cancelling
 * the running sequence job and then editing the camera data store.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import androidx.compose.runtime.`Recomposer$join$2`

import coil.ImageLoaders
import coil.util.DrawableUtils

import com.pelvitia.panoramax.baba.feature.camera.data.repository.CameraRepositoryImpl

class CameraViewModelOnTakePhotoLambda(
    val viewModel: CameraViewModel,
    val switchingField: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Picks which of the bundled lambda bodies runs.
        val classId = this.switchingField
        val model = this.viewModel
        // Any value other than 0 or 1, negatives included, falls through to the last branch.
        when (classId) {
            0 -> {
                val event = CameraEvent.GpsDisable
                val eventFlow = model._event
                eventFlow.emit(event)
                return Unit
            }
            1 -> {
                val getPhotoFlashMode = model.getPhotoFlashMode
                // The cast needs the repository to be a CameraRepositoryImpl; any other
                // implementation throws ClassCastException here.
                val flashMode = (getPhotoFlashMode.cameraRepository as CameraRepositoryImpl).cameraDataStore
                    .getPhotoFlashMode()
                return ImageLoaders.toUiModel(flashMode)
            }
            else -> {
                val sequenceJob = model.sequenceJob
                // With no job stored, the cancel step is skipped and only the data store edit
                // runs.
                if (sequenceJob != null) {
                    sequenceJob.cancel(null)
                }

                val setTutorialLowBrightnessShowed = model.setTutorialLowBrightnessShowed
                DrawableUtils.edit(
                    (setTutorialLowBrightnessShowed.cameraRepository as CameraRepositoryImpl).cameraDataStore.dataStore,
                    `Recomposer$join$2`(2, null, 4),
                )
                return Unit
            }
        }
    }
}
