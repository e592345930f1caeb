/*
 * Copies text to the clipboard from a coroutine scope, because setting a clip entry suspends.
 */
package com.pelvitia.panoramax.baba.core.ui.extension

import android.content.ClipData
import android.content.Context
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Puts [text] on the clipboard as plain text, labelled with the app's name.
 */
fun CoroutineScope.copyToClipboard(clipboard: Clipboard, context: Context, text: String) {
    // The label is read on the calling thread, before the coroutine starts.
    val label = context.applicationInfo.loadLabel(context.packageManager)
    launch { clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(label, text))) }
}
