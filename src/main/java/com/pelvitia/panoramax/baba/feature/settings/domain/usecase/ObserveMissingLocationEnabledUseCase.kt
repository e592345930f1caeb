/*
 * Streams the missing-location setting as a Boolean, forwarded unchanged from the settings
 * repository.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import kotlinx.coroutines.flow.Flow
import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository

class ObserveMissingLocationEnabledUseCase(val settingsRepository: SettingsRepository) {
    operator fun invoke(): Flow<Boolean> = settingsRepository.observeMissingLocationEnabled()
}
