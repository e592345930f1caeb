package com.pelvitia.panoramax.baba.feature.camera.ui

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination
import kotlinx.serialization.Serializable

/**
 * The camera's route; it takes no arguments.
 */
@Serializable
data object CameraDestination : Destination
