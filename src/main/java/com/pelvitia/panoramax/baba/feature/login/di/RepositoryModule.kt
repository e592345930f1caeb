/*
 * Binds LoginRepository to one shared LoginRepositoryImpl. Koin resolves its two constructor
 * dependencies by type when the repository is first requested.
 */
package com.pelvitia.panoramax.baba.feature.login.di

import com.pelvitia.panoramax.baba.feature.login.data.repository.LoginRepositoryImpl
import com.pelvitia.panoramax.baba.feature.login.domain.repository.LoginRepository
import org.koin.dsl.module

/**
 * Login data: the repository over the login library and the account API.
 */
@JvmField
val repositoryModule = module {
    single<LoginRepository> { LoginRepositoryImpl(get(), get()) }
}
