/*
 * Specialises the generic effect to camera UI state, implementable as a lambda.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

internal fun interface CameraEffect : Effect<CameraUiState> {
    /**
     * Null default leaves lambdas supplying only the abstract member.
     */
    override fun getDescription(state: CameraUiState): Any? = null
}
