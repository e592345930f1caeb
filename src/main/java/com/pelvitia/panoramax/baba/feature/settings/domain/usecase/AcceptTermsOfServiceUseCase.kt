/*
 * Accepts the terms of service through the settings repository and returns its success-or-failure
 * Result unchanged.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository

class AcceptTermsOfServiceUseCase(
    private val settingsRepository: SettingsRepository
) {

    suspend operator fun invoke(): Result<Unit> =
        settingsRepository.acceptTermsOfService()
}
