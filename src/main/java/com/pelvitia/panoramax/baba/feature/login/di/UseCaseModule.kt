/*
 * Registers each login use case as a Koin singleton. Each is built on first request, with its one
 * constructor argument resolved by type, and the same object is reused afterwards by every screen
 * that asks for it.
 */
package com.pelvitia.panoramax.baba.feature.login.di

import com.pelvitia.panoramax.baba.feature.login.domain.usecase.GetInstanceBaseUrlUseCase
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.ObserveInstancesUseCase
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.ObserveSelectedInstanceCase
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.SaveTokenUseCase
import com.pelvitia.panoramax.baba.feature.login.domain.usecase.SetInstanceUseCase
import org.koin.dsl.module

/**
 * The login use cases, each over the login repository.
 */
@JvmField
val useCaseModule = module {
    single { SaveTokenUseCase(get()) }
    single { SetInstanceUseCase(get()) }
    single { GetInstanceBaseUrlUseCase(get()) }
    single { ObserveInstancesUseCase(get()) }
    single { ObserveSelectedInstanceCase(get()) }
}
