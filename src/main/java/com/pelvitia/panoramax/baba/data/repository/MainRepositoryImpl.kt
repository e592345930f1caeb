package com.pelvitia.panoramax.baba.data.repository

import com.pelvitia.panoramax.baba.domain.repository.MainRepository
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi

/**
 * With no body, this only compiles if every MainRepository member has a default implementation.
 */
class MainRepositoryImpl(private val settingsApi: SettingsApi) : MainRepository
