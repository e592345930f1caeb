/*
 * Handles a shutter press by checking the current photo location and sequence and, when a photo
 * can be taken, handing it to the takePhoto callback. The callbacks run while the list of
 * follow-up actions is built, and that list is then emitted once for the state machine to apply.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.domain.model.Metadata
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraDialogState
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.ManualPhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.NonePhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.model.PhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateDialogStateAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdatePhotoLocationAction
import kotlinx.coroutines.flow.flow

class OnTakePhotoEffect(
    val isMissingLocationEnabled: Boolean,
    val takePhoto: suspend (sequenceId: String, photoLocation: PhotoLocationUiModel, Metadata, Boolean) -> Unit,
    val gpsDisable: suspend () -> Unit,
) : Effect<CameraUiState> {
    override fun getDescription(state: CameraUiState): String? = null

    override fun execute(state: CameraUiState) =
        flow {
            val photoLocation = state.photoLocation
            // With no current sequence, no photo is taken and the flow completes without emitting
            // a list.
            val id = state.lastCurrentSequence?.id ?: return@flow
            val actions =
                buildList<Action<CameraUiState>> {
                    // When isMissingLocationEnabled is true, a missing location falls through to
                    // the last branch, so the photo is still taken with a
                    // NonePhotoLocationUiModel.
                    if (!isMissingLocationEnabled && photoLocation is NonePhotoLocationUiModel) {
                        // No location available: ask the user when GPS is on, otherwise report GPS as disabled
                        if (state.gpsEnabled) {
                            add(UpdateDialogStateAction(CameraDialogState.MissingLocation))
                        } else {
                            // Here no photo is taken and the emitted list is empty.
                            gpsDisable()
                        }
                    } else if (photoLocation is ManualPhotoLocationUiModel) {
                        // A manual placement carries its own direction, which is used as heading
                        // metadata in place of state.userHeading.
                        takePhoto(
                            id,
                            photoLocation,
                            Metadata(photoLocation.direction),
                            state.isPreferSdCardStorage,
                        )
                        // Swapping in the model's userLocation makes a manual placement last for
                        // one photo, so later user location changes apply again.
                        add(UpdatePhotoLocationAction(photoLocation.userLocation))
                    } else {
                        takePhoto(
                            id,
                            photoLocation,
                            Metadata(state.userHeading),
                            state.isPreferSdCardStorage,
                        )
                    }
                }
            emit(actions)
        }
}
