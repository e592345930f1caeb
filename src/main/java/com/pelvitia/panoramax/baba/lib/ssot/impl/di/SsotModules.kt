/*
 * Koin modules that wire the data layer. ssotApiModule binds each public API interface to its
 * implementation, serviceModule provides the Android-backed services, and sendSequenceModule
 * provides the background send chain of tasks and workers. ssotModules gathers them with
 * apiModule, databaseModule and dataStoreModule so they can be loaded together. Singles are
 * created when first requested. The list order therefore does not matter, provided every get()
 * finds a definition in some loaded module.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.di

import com.pelvitia.panoramax.baba.lib.ssot.api.api.AccountApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.MapSettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.PhotoApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SendSequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SettingsApi
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.AccountApiImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.MapSettingsApiImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.PhotoApiImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SendSequenceApiImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SequenceApiImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.SettingsApiImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.ApplicationService
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.ApplicationServiceImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemService
import com.pelvitia.panoramax.baba.lib.ssot.impl.service.FileSystemServiceImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence.ResultSendSequenceTask
import com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence.SendPhotosTask
import com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence.SendSequenceBackground
import com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence.SendSequenceBackgroundImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence.SendSequenceTask
import com.pelvitia.panoramax.baba.lib.ssot.impl.worker.ResultSendSequenceWorker
import com.pelvitia.panoramax.baba.lib.ssot.impl.worker.SendPhotosWorker
import com.pelvitia.panoramax.baba.lib.ssot.impl.worker.SendSequenceWorker
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.workmanager.dsl.worker
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The data layer's APIs as the features inject them; SequenceApiImpl itself comes from apiModule.
 * The web services they use come from lib/remote's webServiceModule, SendSequenceBackground from
 * sendSequenceModule.
 */
val ssotApiModule = module {
    // Resolves to the SequenceApiImpl single, so both types share one instance.
    single<SequenceApi> { get<SequenceApiImpl>() }
    // PhotoApiImpl gets Dispatchers.IO from here. Its five other arguments are resolved by type
    // from the graph.
    single<PhotoApi> { PhotoApiImpl(get(), get(), get(), get(), get(), Dispatchers.IO) }
    single<SettingsApi> { SettingsApiImpl(get(), get()) }
    single<MapSettingsApi> { MapSettingsApiImpl(get()) }
    single<AccountApi> { AccountApiImpl(get(), get()) }
    single<SendSequenceApi> { SendSequenceApiImpl(get(), get()) }
}

val serviceModule = module {
    // Both services hold the application context Koin was started with.
    single<FileSystemService> { FileSystemServiceImpl(androidContext()) }
    single<ApplicationService> { ApplicationServiceImpl(androidContext()) }
}

/**
 * The send chain: SendSequenceBackground queues the three workers, each runs its task. The workers
 * need Koin's WorkerFactory (workManagerFactory() when Koin starts); WorkManager and
 * NotificationManagerCompat come from the app's managerModule.
 */
val sendSequenceModule = module {
    // The background scheduler and the three tasks are shared singles. WorkManager creates a new
    // worker for each run through the worker factories below.
    single<SendSequenceBackground> { SendSequenceBackgroundImpl(get(), get(), get()) }
    single { SendSequenceTask(get(), get(), get(), get()) }
    single { SendPhotosTask(get(), get(), get(), get()) }
    single { ResultSendSequenceTask(get(), get(), get(), get()) }
    // params.get() takes the WorkerParameters that WorkManager supplies when it creates the
    // worker. The other two dependencies come from the graph.
    worker { params -> SendSequenceWorker(get(), androidContext(), params.get(), get()) }
    worker { params -> SendPhotosWorker(get(), androidContext(), params.get(), get()) }
    worker { params -> ResultSendSequenceWorker(get(), androidContext(), params.get(), get()) }
}

/**
 * Every module of lib/ssot.
 */
val ssotModules = listOf(apiModule, ssotApiModule, serviceModule, databaseModule, dataStoreModule, sendSequenceModule)
