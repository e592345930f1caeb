/*
 * Writes the chosen layout direction through the settings repository, suspending until its update
 * returns; the whole LayoutDirection value is passed.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import com.pelvitia.panoramax.baba.feature.settings.domain.model.LayoutDirection
import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository

class UpdateLayoutDirectionUseCase(val settingsRepository: SettingsRepository) {
    suspend operator fun invoke(layoutDirection: LayoutDirection) = settingsRepository.updateLayoutDirection(layoutDirection)
}
