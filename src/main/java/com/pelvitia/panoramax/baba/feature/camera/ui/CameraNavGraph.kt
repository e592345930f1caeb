package com.pelvitia.panoramax.baba.feature.camera.ui

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * goSequence reaches CameraScreen and receives the sequence id.
 */
fun NavGraphBuilder.cameraNavGraph(goSequence: (sequenceId: String) -> Unit) {
    composable<CameraDestination> {
        CameraScreen(
            goSequence = goSequence,
        )
    }
}
