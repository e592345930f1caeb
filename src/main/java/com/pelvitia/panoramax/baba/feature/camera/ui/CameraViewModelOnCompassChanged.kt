package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnCompassChangedEffect
import com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect.OnZoomRatioChangedEffect
import kotlinx.coroutines.channels.SendChannel

suspend fun CameraViewModel.sendCompassChanged(userHeading: Float) {
    // trySend never suspends, and its result is ignored, so a heading that cannot be queued is
    // dropped.
    @Suppress("UNCHECKED_CAST")
    (stateMachine.networkCallback as SendChannel<Any>).trySend(OnCompassChangedEffect(userHeading))
}
suspend fun CameraViewModel.sendZoomRatioChanged(userHeading: Float) =
    stateMachine.send(OnZoomRatioChangedEffect(userHeading, setCameraZoomRatio::invoke))
