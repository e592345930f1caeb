package com.pelvitia.panoramax.baba.data.repository

import com.pelvitia.panoramax.baba.domain.model.HandMode
import com.pelvitia.panoramax.baba.domain.model.LayoutDirection
import com.pelvitia.panoramax.baba.domain.repository.MainRepository
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.HandModeDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SettingsApiImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.KEY_HAND_MODE
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The hand mode is stored in the settings DataStore that SettingsApiImpl holds; right hand until
 * the user picks one.
 */
class MainRepositoryImpl(private val settingsApi: SettingsApi) : MainRepository {

    override fun observeHandMode(): Flow<HandMode> =
        (settingsApi as SettingsApiImpl).dataStore.dataStore.data.map { preferences ->
            when (preferences[KEY_HAND_MODE]?.let { HandModeDso.valueOf(it) } ?: HandModeDso.RIGHT_HAND) {
                HandModeDso.RIGHT_HAND -> HandMode.RIGHT_HAND
                HandModeDso.LEFT_HAND -> HandMode.LEFT_HAND
            }
        }.distinctUntilChanged()

    /** Right hand reads left to right, left hand right to left. */
    override fun observeLayoutDirection(): Flow<LayoutDirection> =
        observeHandMode().map { handMode ->
            when (handMode) {
                HandMode.RIGHT_HAND -> LayoutDirection.LTR
                HandMode.LEFT_HAND -> LayoutDirection.RTL
            }
        }
}
