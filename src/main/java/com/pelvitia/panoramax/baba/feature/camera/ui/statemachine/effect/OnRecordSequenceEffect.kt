/*
 * Bundles what recording a sequence photo needs into one camera state machine effect: two feature
 * flags, a suspending takePhoto callback, and a tutorial flag with its callback.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.domain.model.Metadata
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState
import com.pelvitia.panoramax.baba.feature.camera.ui.model.PhotoLocationUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Because this is a data class with lambda fields, equality between two instances depends on their
 * callback instances.
 */
internal data class OnRecordSequenceEffect(
    val isMissingLocationEnabled: Boolean,
    val isLowBrightnessEnabled: Boolean,
    val takePhoto: suspend (String, PhotoLocationUiModel, Metadata, Boolean) -> Unit,
    val isTutorialLowBrightnessShowed: Boolean,
    val onTutorialLowBrightnessShowed: suspend () -> Unit,
) : Effect<CameraUiState> {
    /**
     * The settings were read when the effect was sent, so a change applies from the next photo.
     */
    override fun execute(state: CameraUiState) = recordSequenceBlock(this, state)

    /**
     * Gives no description: the empty body returns Unit, whatever the state.
     */
    override fun getDescription(state: CameraUiState) {}
}
