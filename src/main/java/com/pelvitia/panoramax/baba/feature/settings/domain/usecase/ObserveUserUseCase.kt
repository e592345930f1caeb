/*
 * Streams the user from the settings repository unchanged; null values pass through as they come.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import com.pelvitia.panoramax.baba.feature.settings.domain.model.User
import kotlinx.coroutines.flow.Flow
import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository

class ObserveUserUseCase(val settingsRepository: SettingsRepository) {
    operator fun invoke(): Flow<User?> = settingsRepository.observeUser()
}
