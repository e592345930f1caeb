/*
 * Repeats photo capture on a timer: each pass sends the state machine one effect, then sleeps for
 * the current timer mode's delay.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.ui.mapper.toDomain
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnRecordSequenceEffect

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CameraViewModel.runRecordSequence(scope: CoroutineScope) {
        // The loop ends only when the scope is cancelled, and cancellation also interrupts a
        // pending delay.
        while (scope.isActive) {
            // The effect carries emitTakePhoto as its callback, plus flags read again on every
            // pass.
            stateMachine.send(
                OnRecordSequenceEffect(
                    isMissingLocationEnabled(),
                    isLowBrightnessEnabled(),
                    this::emitTakePhoto,
                    isTutorialLowBrightnessShowed(),
                    onTutorialLowBrightnessShowed
                )
            )
            // Wait for the timer interval before the next photo.
            delay(
                uiState.value
                    .timerMode
                    .toDomain()
                    .delayInMs
            )
        }
    }
