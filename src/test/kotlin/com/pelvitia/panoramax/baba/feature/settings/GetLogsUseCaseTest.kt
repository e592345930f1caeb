/*
 * Checks that KeptLogWriter, once added to Kermit, returns logged lines in logcat form and drops
 * the oldest once there are more than MAX_LINES.
 */
package com.pelvitia.panoramax.baba.feature.settings

import co.touchlab.kermit.Logger
import com.pelvitia.panoramax.baba.feature.settings.data.log.KeptLogWriter
import com.pelvitia.panoramax.baba.feature.settings.domain.usecase.GetLogsUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetLogsUseCaseTest {
    @Test
    fun `lines logged through Kermit come back in logcat form and only the last ones are kept`() {
        Logger.addLogWriter(KeptLogWriter)
        Logger.w("Upload") { "photo 1 refused" }
        // The pattern requires a month-day stamp, a time with milliseconds, two numeric ids, the
        // level letter W and the tag before the message.
        val logcat = Regex("""^\d{2}-\d{2} \d{2}:\d{2}:\d{2}\.\d{3} \d+ \d+ W\s+Upload: photo 1 refused$""")
        assertTrue(GetLogsUseCase()().last(), logcat.matches(GetLogsUseCase()().last()))

        repeat(KeptLogWriter.MAX_LINES + 5) { Logger.i("Spam") { "line $it" } }
        val logs = GetLogsUseCase()()
        assertEquals(KeptLogWriter.MAX_LINES, logs.size)
        assertTrue(logs.last().endsWith("Spam: line ${KeptLogWriter.MAX_LINES + 4}"))
        // Kermit's writer list is global, so the writer is removed to keep it out of other tests.
        Logger.setLogWriters(Logger.config.logWriterList - KeptLogWriter)
    }
}
