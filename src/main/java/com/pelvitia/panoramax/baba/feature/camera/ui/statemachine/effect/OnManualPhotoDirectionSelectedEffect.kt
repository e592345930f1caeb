package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.camera.ui.CameraDialogState
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.ManualPhotoLocationUiModel
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.CameraAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdateDialogStateAction
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action.UpdatePhotoLocationAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Handles the manual selection of a photo's direction.
 *
 * It updates the UI state with the manually selected photo location and closes the dialog.
 *
 * @param manualPhotoLocation The manually selected photo location.
 */
internal class OnManualPhotoDirectionSelectedEffect(
    private val manualPhotoLocation: ManualPhotoLocationUiModel
) : CameraEffect {

    /**
     * Executes the effect and returns a list of actions to be performed on the UI state.
     *
     * This implementation returns two actions:
     * 1. [UpdatePhotoLocationAction] - Updates the state with the new manual location.
     * 2. [UpdateDialogStateAction] - Closes the dialog
     *
     * @param state The current UI state. Not used in this implementation.
     * @return A flow that emits a list containing the location update and dialog state actions.
     */
    override fun execute(state: CameraUiState): Flow<List<CameraAction>> = flow {
        // Both actions go out in one emission, so they are handled together rather than as two
        // separate updates. The location update comes before the dialog close. If the list is
        // applied in order, the dialog closes only after the chosen location is already in state.
        val actions = buildList {
            // First action: Update the photo location in the state
            add(UpdatePhotoLocationAction(manualPhotoLocation))
            // Second action: Close the dialog
            add(UpdateDialogStateAction(CameraDialogState.Closed))
        }
        // Emit both actions for processing
        emit(actions)
    }
}
