/*
 * Registers app-wide Android services, the client providers, the hand-mode repository and use
 * case, and the main ViewModel with Koin, mostly as lazily built singletons tied to the
 * application context.
 */
package com.pelvitia.panoramax.baba.di

import android.os.BatteryManager
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import com.pelvitia.panoramax.baba.api.ClientProvider
import com.pelvitia.panoramax.baba.data.repository.MainRepositoryImpl
import com.pelvitia.panoramax.baba.domain.repository.MainRepository
import com.pelvitia.panoramax.baba.domain.usecase.ObserveHandModeUseCase
import com.pelvitia.panoramax.baba.ui.MainViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val managerModule = module {
    single<WorkManager> {
        WorkManager.getInstance(androidContext())
    }
    // Both providers come from the same ClientProvider singleton; they share a type, so each has a
    // name.
    single(named("userInstanceClientProvider")) { get<ClientProvider>().userInstanceClientProvider }
    single(named("metaCatalogProvider")) { get<ClientProvider>().metaCatalogProvider }
    single { NotificationManagerCompat.from(androidContext()) }

    // Looked up from the application context once and then reused; the singleton is keyed by the
    // BatteryManager type.
    single { androidContext().getSystemService(BatteryManager::class.java) }
    single<MainRepository> { MainRepositoryImpl(get()) }
    single { ObserveHandModeUseCase(get()) }

    // Unlike the singles above, viewModel gives each owner its own MainViewModel, scoped to that
    // owner's lifecycle.
    viewModel { MainViewModel(get()) }
}
