/*
 * Sealed marker for sequence-detail effects; Kotlin requires every implementation to be in this
 * module and package.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

sealed interface SequenceDetailEffect : Effect<SequenceDetailUiState>
