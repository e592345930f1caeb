/*
 * Logs out through the settings repository, which clears both login and account state.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository

class LogoutUseCase(
    private val settingsRepository: SettingsRepository
) {

    suspend operator fun invoke() {
        settingsRepository.logout()
    }
}
