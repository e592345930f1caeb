package com.pelvitia.panoramax.baba.di

import org.koin.dsl.module
import com.pelvitia.panoramax.baba.feature.login.di.repositoryModule as loginRepositoryModule
import com.pelvitia.panoramax.baba.feature.login.di.useCaseModule as loginUseCaseModule
import com.pelvitia.panoramax.baba.feature.login.di.viewModelModule as loginViewModelModule
import com.pelvitia.panoramax.baba.feature.map.di.useCaseModule as mapUseCaseModule

/**
 * The app's shell (managers, main view model) and its features.
 */
val appModule = module {
    includes(
        managerModule,
        loginRepositoryModule,
        loginUseCaseModule,
        loginViewModelModule,
        mapUseCaseModule,
    )
}
