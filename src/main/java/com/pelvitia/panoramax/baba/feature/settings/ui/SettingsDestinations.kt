package com.pelvitia.panoramax.baba.feature.settings.ui

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination
import kotlinx.serialization.Serializable

/** The settings tab's nested graph. */
@Serializable
data object SettingsDestination : Destination

/** Start of the settings graph: the settings, with contact-help and logs inside it. */
@Serializable
data object HomeDestination : Destination

/** Contact and help, as SettingsNavGraph places it. */
@Serializable
data object ContactHelpDestination : Destination
