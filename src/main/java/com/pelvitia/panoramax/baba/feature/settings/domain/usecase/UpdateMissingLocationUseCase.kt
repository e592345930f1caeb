/*
 * Writes the missing-location setting, suspending until the settings repository's update returns.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository

class UpdateMissingLocationUseCase(val settingsRepository: SettingsRepository) {
    suspend operator fun invoke(enabled: Boolean) = settingsRepository.updateMissingLocation(enabled)
}
