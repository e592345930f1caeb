/*
 * Turns one camera UI action into a state machine effect. The switchingField value, fixed at
 * construction, selects which effect invoke sends to the view model's stateMachine, and every
 * branch returns Unit. Effects that must reach back into the view model carry it, either as bound
 * method references or inside a wrapper object built with the model.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import androidx.paging.`Pager$flow$2`

import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnDismissDialogEffect
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnGpsNotEnableAirplaneModeEffect
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnLocationPermissionFailureEffect
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnLowBrightnessScreenTapEffect
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnMapStyleChangeEffect
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnSequenceClickEffect
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnStopSequenceEffect
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnVolumeClickedEffect

import kotlinx.coroutines.CoroutineScope

class CameraViewModelOnVolumeClickLambda(
    val viewModel: CameraViewModel,
    val switchingField: Int,
) : suspend (CoroutineScope?) -> Any? {
    override suspend fun invoke(
        scope: CoroutineScope?,
    ): Any? {
        // Picks which of the bundled lambda bodies runs.
        val classId = this.switchingField
        val model = this.viewModel
        val stateMachine = model.stateMachine
        // Values 0 to 6 map to fixed effects; 7, any higher value and any negative value all send
        // OnStopSequenceEffect.
        when (classId) {
            0 -> {
                // The bound references are only passed along in the effect; this branch invokes
                // none of them.
                val effect = OnVolumeClickedEffect(model::onTakePhoto, model::onRecordSequence, model::onStopSequence)
                stateMachine.send(effect)
            }
            1 -> {stateMachine.send(OnDismissDialogEffect)
            }
            2 -> {stateMachine.send(OnGpsNotEnableAirplaneModeEffect)
            }
            3 -> {stateMachine.send(OnLocationPermissionFailureEffect)
            }
            4 -> {stateMachine.send(OnLowBrightnessScreenTapEffect)
            }
            5 -> {stateMachine.send(OnMapStyleChangeEffect)
            }
            6 -> {
                // A new wrapper holding this model is built on every call and handed to the
                // effect.
                val effect = OnSequenceClickEffect(`CameraViewModel$onSequenceClick$1$1`(model, null))
                stateMachine.send(effect)
            }
            else -> {
                val effect = OnStopSequenceEffect(0, `Pager$flow$2`(model, null, 1))
                stateMachine.send(effect)
            }
        }
        return Unit
    }
}
