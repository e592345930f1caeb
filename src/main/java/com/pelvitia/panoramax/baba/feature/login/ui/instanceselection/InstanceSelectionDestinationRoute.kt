package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination
import kotlinx.serialization.Serializable

/**
 * Route of the instance selection screen; it takes no argument.
 */
@Serializable
data object InstanceSelectionDestination : Destination
