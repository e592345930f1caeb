/*
 * Returns the base URL of the instance in use straight from the settings repository, passing null
 * through.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository

class GetInstanceBaseUrlUseCase(val settingsRepository: SettingsRepository) {
    suspend operator fun invoke(): String? = settingsRepository.getInstanceBaseUrl()
}
