/*
 * Streams the SD card storage preference from the settings repository unchanged; its values are
 * PreferSdCardStorage objects, not Booleans.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.usecase

import com.pelvitia.panoramax.baba.feature.settings.domain.model.PreferSdCardStorage
import kotlinx.coroutines.flow.Flow
import com.pelvitia.panoramax.baba.feature.settings.domain.repository.SettingsRepository

class ObservePreferSdCardStorageEnabledUseCase(val settingsRepository: SettingsRepository) {
    operator fun invoke(): Flow<PreferSdCardStorage> = settingsRepository.observePreferSdCardStorage()
}
