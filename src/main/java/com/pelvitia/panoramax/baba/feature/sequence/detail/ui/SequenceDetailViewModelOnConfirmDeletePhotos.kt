/*
 * Suspending callbacks invoked by the confirmation effects. Photo deletion only calls its use
 * case. Sequence deletion also navigates back, and sending turns AuthenticationRequired into an
 * event.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.usecase.SendSequenceResult

internal suspend fun SequenceDetailViewModel.onConfirmDeletePhotos(selectedIds: List<String>) {
    deletePhotos.invoke(selectedIds)
}

internal suspend fun SequenceDetailViewModel.onConfirmDeleteSequence(sequenceId: String) {
    deleteSequence.invoke(sequenceId)
    // Runs only after deleteSequence returns, so an exception from the deletion skips navigation.
    _event.emit(SequenceDetailEvent.GoBack)
}

internal suspend fun SequenceDetailViewModel.onConfirmSendSequence(sequenceId: String) {
    when (sendSequence.invoke(sequenceId)) {
        SendSequenceResult.AuthenticationRequired -> _event.emit(SequenceDetailEvent.AuthenticationRequired)
        SendSequenceResult.Success, SendSequenceResult.Failure -> Unit
    }
}
