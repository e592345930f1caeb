/*
 * Streams the instance in use exactly as the settings repository emits it, with no mapping or
 * filtering.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import com.pelvitia.panoramax.baba.feature.settings.domain.model.Instance
import kotlinx.coroutines.flow.Flow
import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository

class ObserveSelectedInstanceCase(val settingsRepository: SettingsRepository) {
    operator fun invoke(): Flow<Instance> = settingsRepository.observeSelectedInstance()
}
