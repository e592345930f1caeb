/*
 * Streams the chosen layout direction, forwarded unchanged from the settings repository; each
 * value is a LayoutDirection, not a Boolean.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import com.pelvitia.panoramax.baba.feature.settings.domain.model.LayoutDirection
import kotlinx.coroutines.flow.Flow
import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository

class ObserveLayoutDirectionUseCase(val settingsRepository: SettingsRepository) {
    operator fun invoke(): Flow<LayoutDirection> = settingsRepository.observeLayoutDirection()
}
