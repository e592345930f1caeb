package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.SequenceDetailDestination

/**
 * Rebuilds the typed destination from the navigation arguments held in the handle.
 */
fun SavedStateHandle.toSequenceDetailDestination() = toRoute<SequenceDetailDestination>()
