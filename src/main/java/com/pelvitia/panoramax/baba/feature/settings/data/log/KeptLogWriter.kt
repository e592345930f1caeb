/*
 * Keeps a bounded buffer of formatted log lines shared between threads. log() formats and appends
 * a line, trimming the oldest, and lines() returns a copy for readers.
 */
package com.pelvitia.panoramax.baba.feature.settings.data.log

import android.os.Process
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Kermit writer that keeps the app's last log lines in memory, oldest first, for the logs screen.
 * Lines take logcat's form: "MM-dd HH:mm:ss.SSS pid tid L Tag: message".
 */
object KeptLogWriter : LogWriter() {
    const val MAX_LINES = 2000

    private val lines = ArrayDeque<String>()

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        val time = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        // A throwable's stack trace is flattened onto the same line, so each entry stays a single
        // line.
        val text = throwable?.let { "$message ${it.stackTraceToString().replace('\n', ' ')}" } ?: message
        val line = "$time ${Process.myPid()} ${Process.myTid()} ${severity.letter()} $tag: $text"
        synchronized(lines) {
            lines.addLast(line)
            // Caps the buffer: adding the 2001st line drops the first, so at most 2000 lines are
            // held.
            while (lines.size > MAX_LINES) lines.removeFirst()
        }
    }

    fun lines(): List<String> = synchronized(lines) { lines.toList() }

    private fun Severity.letter(): Char = if (this == Severity.Assert) 'A' else name.first()
}
