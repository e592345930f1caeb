/*
 * Wraps the repository's user name stream as a use case called like a function.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository
import kotlinx.coroutines.flow.Flow

class ObserveUserName(private val settingsRepository: SettingsRepository) {
    /**
     * Passes the repository's flow through unchanged, nullable values included.
     */
    operator fun invoke(): Flow<String?> = settingsRepository.observeUserName()
}
