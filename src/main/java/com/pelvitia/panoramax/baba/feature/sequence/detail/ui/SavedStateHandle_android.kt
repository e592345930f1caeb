/*
 * Rebuilds the typed SequenceDetailDestination route from the navigation arguments held in a
 * SavedStateHandle.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute


fun SavedStateHandle.toSequenceDetailDestination() = toRoute<SequenceDetailDestination>()
