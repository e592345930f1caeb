package com.pelvitia.panoramax.baba.di

import android.os.BatteryManager
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.pelvitia.panoramax.baba.api.ClientProvider
import com.pelvitia.panoramax.baba.core.ui.browser.BrowserTabViewModel
import com.pelvitia.panoramax.baba.data.repository.MainRepositoryImpl
import com.pelvitia.panoramax.baba.domain.repository.MainRepository
import com.pelvitia.panoramax.baba.domain.usecase.ObserveHandModeUseCase
import com.pelvitia.panoramax.baba.ui.MainViewModel
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val managerModule = module {
    // Koin's single keeps one reference to the process-wide WorkManager instance.
    single<WorkManager> {
        val s = androidContext()
        WorkManagerImpl.getInstance(s)
    }
    // Both providers come from the same ClientProvider singleton.
    single { get<ClientProvider>().userInstanceClientProvider }
    single { get<ClientProvider>().metaCatalogProvider }
    // Every consumer of this engine shares one OkHttp client whose traffic passes through Chucker.
    // The interceptor is built once, when the engine is first resolved.
    single<HttpClientEngine> {
        OkHttp.create {
            val chuckerInterceptor = ChuckerInterceptor.Builder(androidContext()).build()
            config {
                addInterceptor(chuckerInterceptor)
            }
        }
    }

    single { NotificationManagerCompat.from(androidContext()) }

    single { androidContext().getSystemService(BatteryManager::class.java) }
    single<MainRepository> { MainRepositoryImpl(get()) }
    single { ObserveHandModeUseCase(get()) }

    // View models are scoped to their owner, not shared like the singles above.
    viewModel { MainViewModel(get()) }
    viewModel { BrowserTabViewModel(get()) }
}
