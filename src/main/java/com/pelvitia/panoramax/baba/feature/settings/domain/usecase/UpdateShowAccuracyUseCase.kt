/*
 * Writes the show-accuracy setting, suspending until the settings repository's update returns.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository

class UpdateShowAccuracyUseCase(val settingsRepository: SettingsRepository) {
    suspend operator fun invoke(enabled: Boolean) = settingsRepository.updateShowAccuracy(enabled)
}
