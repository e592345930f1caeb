/*
 * Maps a storage preference carried by a take-photo effect to the matching UI model and emits it
 * as one update action for the settings state.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnTakePhotoEffect
import com.pelvitia.panoramax.baba.feature.settings.domain.model.PreferSdCardStorage
import com.pelvitia.panoramax.baba.feature.settings.ui.model.PreferSdCardStorageUiModel
import com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.action.UpdatePreferSdCardStorageEnabledAction

import kotlinx.coroutines.flow.FlowCollector

class PreferSdCardStorageReceivedExecute(private val effect: OnTakePhotoEffect) {
    suspend operator fun invoke(collector: FlowCollector<List<UpdatePreferSdCardStorageEnabledAction>>) {
        // takePhoto must hold a PreferSdCardStorage, or the cast throws ClassCastException; with
        // no else branch, a new value must be mapped here before this compiles.
        val preferSdCardStorageUiModel = when(effect.takePhoto as PreferSdCardStorage){
            PreferSdCardStorage.YES -> PreferSdCardStorageUiModel.YES
            PreferSdCardStorage.NO -> PreferSdCardStorageUiModel.NO
            PreferSdCardStorage.NOT_APPLICABLE -> PreferSdCardStorageUiModel.NOT_APPLICABLE
        }
        collector.emit(listOf(UpdatePreferSdCardStorageEnabledAction(preferSdCardStorageUiModel)))
    }
}
