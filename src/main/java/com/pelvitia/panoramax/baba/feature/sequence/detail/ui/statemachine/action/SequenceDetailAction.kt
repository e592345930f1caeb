/*
 * Marker type for every action that changes the sequence detail screen's UI state.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState

interface SequenceDetailAction : Action<SequenceDetailUiState>
