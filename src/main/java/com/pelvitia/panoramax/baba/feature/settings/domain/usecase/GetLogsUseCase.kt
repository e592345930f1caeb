/*
 * Returns a snapshot of the in-memory log writer's kept lines; no repository or other dependency
 * is involved.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import com.pelvitia.panoramax.baba.feature.settings.data.log.KeptLogWriter
import com.pelvitia.panoramax.baba.feature.settings.ui.Log

/**
 * The lines the app logged through Kermit since it started, oldest first.
 */
class GetLogsUseCase {
    operator fun invoke(): List<Log> = KeptLogWriter.lines()
}
