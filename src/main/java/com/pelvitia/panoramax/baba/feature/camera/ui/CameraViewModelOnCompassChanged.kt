package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnCompassChangedEffect
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnZoomRatioChangedEffect

suspend fun CameraViewModel.sendCompassChanged(userHeading: Float) {
    // trySend never suspends, so a heading that arrives while no collector waits is dropped.
    stateMachine.trySend(OnCompassChangedEffect(userHeading))
}
suspend fun CameraViewModel.sendZoomRatioChanged(zoomRatio: Float) =
    stateMachine.send(OnZoomRatioChangedEffect(zoomRatio, { setCameraZoomRatio(it) }))
