package com.pelvitia.panoramax.baba.feature.map.ui

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination
import kotlinx.serialization.Serializable

/**
 * The map tab's route; it takes no arguments.
 */
@Serializable
data object MapDestination : Destination
