package com.pelvitia.panoramax.baba.feature.settings.data.log

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity

/**
 * Kermit writer that keeps the app's last log lines in memory, oldest first, for the logs screen.
 * Installed once through Logger.addLogWriter when Koin starts.
 */
object KeptLogWriter : LogWriter() {
    const val MAX_LINES = 2000

    data class Line(val severity: Severity, val tag: String, val message: String)

    private val lines = ArrayDeque<Line>()

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        val text = throwable?.let { "$message\n${it.stackTraceToString()}" } ?: message
        synchronized(lines) {
            lines.addLast(Line(severity, tag, text))
            while (lines.size > MAX_LINES) lines.removeFirst()
        }
    }

    fun lines(): List<Line> = synchronized(lines) { lines.toList() }
}
