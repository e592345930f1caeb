/*
 * A serializable navigation target for the sequence detail screen that carries the sequence id and
 * whether the user owns it.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination

import kotlinx.serialization.Serializable

@Serializable
data class SequenceDetailDestination(
    val sequenceId: String,
    val isUserOwner: Boolean,
) : Destination
