/*
 * Navigation route of the sequences list, serializable and carrying no arguments.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination
import kotlinx.serialization.Serializable

@Serializable
data object SequencesDestination : Destination
