/*
 * Screen state holding whether sending is allowed and the current dialog; it starts unable to send
 * with the dialog closed.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui

data class SequencesUiState(
    val canSend: Boolean = false,
    val dialogState: SequencesDialogState = SequencesDialogState.Closed,
)
