/*
 * Singleton effect with no data; execute calls dismissDialogBlock with no arguments and ignores
 * the state.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow

/**
 * A data object gives one shared instance with a readable toString.
 */
data object OnDismissDialogEffect : Effect<CameraUiState> {
    override fun execute(state: CameraUiState) = dismissDialogBlock()

    override fun getDescription(state: CameraUiState) = Unit
}
