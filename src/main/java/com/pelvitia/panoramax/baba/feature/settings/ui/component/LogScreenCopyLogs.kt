/*
 * Copies the current log text to the system clipboard through the platform ClipboardManager behind
 * the Compose Clipboard.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import android.content.ClipData

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidClipboard
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString

class LogScreenCopyLogs(
    private val clipboardManager: Clipboard,
    private val logs: MutableState<AnnotatedString>,
) {
    suspend operator fun invoke() {
        // The next line throws ClassCastException unless the Clipboard is an AndroidClipboard.
        val clip = ClipData.newPlainText("text/plain", logs.value)
        (clipboardManager as AndroidClipboard).androidClipboardManager.clipboardManager.setPrimaryClip(clip)
    }
}
