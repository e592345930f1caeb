package com.pelvitia.panoramax.baba.feature.sequences.ui

sealed interface SequencesEvent {
    /**
     * equals is still generated from both properties, so the overridden hashCode stays consistent
     * with it.
     */
    data class GoSequence(
        val sequenceId: String,
        val isUserOwner: Boolean
    ) : SequencesEvent {
        // isUserOwner comes before sequenceId in both the hash and the text form
        override fun hashCode(): Int = isUserOwner.hashCode() * 31 + sequenceId.hashCode()

        override fun toString(): String = "GoSequence(isUserOwner=$isUserOwner, sequenceId=$sequenceId)"
    }

    data object GoCamera : SequencesEvent

    data object AuthenticationRequired : SequencesEvent
}
