/*
 * Suspend function types for the sequence detail's actions, so each one must be called from a
 * coroutine.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import android.net.Uri
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.MapStyleUiModel

/** Renames the sequence: (sequenceId, name). */
typealias EditNameConfirmedAction = suspend (String, String) -> Unit

/**
 * Takes the style chosen in the sequence detail's own UI model.
 */
typealias MapStyleChangedAction = suspend (MapStyleUiModel) -> Unit

/** Adds the picked photos to the sequence: (sequenceId, uris). */
typealias UploadFileAction = suspend (String, List<Uri>) -> Unit

/** Sends the sequence with the given id. */
typealias SequenceSendAction = suspend (String) -> Unit
