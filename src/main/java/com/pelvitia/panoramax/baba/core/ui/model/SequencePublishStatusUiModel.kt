/*
 * Sequence-level display states; compared with PublishStatusUiModel it adds Hidden, and the states
 * that carry a count are data classes.
 */
package com.pelvitia.panoramax.baba.core.ui.model

/**
 * A sequence's publish state as shown. Sending and Failure carry how many photos are published.
 */
sealed interface SequencePublishStatusUiModel {
    data object NotSubmitted : SequencePublishStatusUiModel
    data object Waiting : SequencePublishStatusUiModel
    data object WaitingForProcess : SequencePublishStatusUiModel
    data object Published : SequencePublishStatusUiModel
    data object Hidden : SequencePublishStatusUiModel
    /**
     * Two Sending values with equal counts are equal, so only a changed count yields a new state.
     */
    data class Sending(val totalPhotosPublished: Int) : SequencePublishStatusUiModel
    data class Failure(val totalPhotosPublished: Int) : SequencePublishStatusUiModel
}
