/*
 * Sealed set of dialog states for the sequences screen, where Closed means no dialog is shown and
 * only DeleteSequence carries data: the sequence that the dialog concerns.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui

import com.pelvitia.panoramax.baba.feature.sequences.ui.model.SequenceUiModel

sealed interface SequencesDialogState {
    data object Closed : SequencesDialogState

    data object ConfirmSendSequences : SequencesDialogState

    data object CanNotSendSequencesEmpty : SequencesDialogState

    data class DeleteSequence(val sequence: SequenceUiModel) : SequencesDialogState

    data object Deleting : SequencesDialogState
}
