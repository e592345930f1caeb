/*
 * Singleton camera state machine effect for a low brightness screen tap.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * This is a plain object, not a data object, so toString gives the default name-and-hash form.
 */
internal object OnLowBrightnessScreenTapEffect : Effect<CameraUiState>{
    override fun execute(state: CameraUiState) = lowBrightnessScreenTapBlock()

    override fun getDescription(state: CameraUiState) {}
}
