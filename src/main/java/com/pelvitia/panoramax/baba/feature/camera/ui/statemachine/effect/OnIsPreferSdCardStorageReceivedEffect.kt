/*
 * Wraps a received SD card storage preference as an effect of the camera state machine.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnIsPreferSdCardStorageReceivedEffect(val isPreferSdCardStorage: Boolean) : Effect<CameraUiState> {
    /**
     * The state argument is ignored; the block receives only this effect and its flag.
     */
    override fun execute(state: CameraUiState) = preferSdCardStorageReceivedBlock(this)

    override fun getDescription(state: CameraUiState) {}
}
