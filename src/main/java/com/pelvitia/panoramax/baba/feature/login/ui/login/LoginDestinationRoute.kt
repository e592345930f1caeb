package com.pelvitia.panoramax.baba.feature.login.ui.login

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination
import kotlinx.serialization.Serializable

/**
 * Route of the login screen; it takes no argument.
 */
@Serializable
data object LoginDestination : Destination
