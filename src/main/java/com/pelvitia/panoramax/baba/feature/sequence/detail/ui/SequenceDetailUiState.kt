/*
 * The sequence detail is loading, loaded or failed. Every variant carries the map style, so the
 * style is known before the sequence arrives.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.ErrorReasonUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.SequenceDetailUiModel
import kotlinx.collections.immutable.ImmutableSet

sealed interface SequenceDetailUiState {
    val mapStyle: MapStyleUiModel

    data class Loading(override val mapStyle: MapStyleUiModel) : SequenceDetailUiState

    /**
     * Only Loaded holds the overlay, the dialog, the photo selection and the delete mode; Loading
     * and Error have none of these.
     */
    data class Loaded(
        val sequence: SequenceDetailUiModel,
        val fullScreenOverlayState: FullScreenOverlayState,
        val dialogState: SequenceDetailDialogState,
        val photoIdsSelected: ImmutableSet<String>,
        val isDeleteModeEnable: Boolean,
        override val mapStyle: MapStyleUiModel,
    ) : SequenceDetailUiState

    data class Error(val reason: ErrorReasonUiModel, override val mapStyle: MapStyleUiModel) : SequenceDetailUiState
}
