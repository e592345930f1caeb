/*
 * Effect carrying a compass heading, handed to compassChangedBlock on execute; the state is
 * unused.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow

/**
 * Not a data class: two effects with the same heading are distinct under equals.
 */
class OnCompassChangedEffect(
    val userHeading: Float,
) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState) = compassChangedBlock(this)

    override fun getDescription(state: CameraUiState) = Unit
}
