/*
 * Carries the picked content Uris together with the upload callback, and on execute passes the
 * current state and itself to photoPickedFlow.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.effect

import android.net.Uri
import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.UploadFileAction

data class OnPhotoPickedEffect (
    val uris: List<Uri>,
    val onUploadFile: UploadFileAction
): Effect<SequenceDetailUiState> {
    /**
     * As a data class, two picks with equal Uri lists and the same callback compare equal.
     */
    override fun execute(state: SequenceDetailUiState) = photoPickedFlow(state,this)

    override fun getDescription(state: SequenceDetailUiState) {
        // Nothing
    }
}
