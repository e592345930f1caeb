/*
 * With this default, a camera action gives no description unless it overrides getDescription.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

/**
 * Marker narrowing Action to those the camera handles.
 */
interface CameraAction : Action<CameraUiState> {
    override fun getDescription(state: CameraUiState): Any? = null
}
