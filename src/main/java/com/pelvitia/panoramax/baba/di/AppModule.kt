/*
 * Gathers the app's Koin modules into the single appModule loaded at startup: shell and single
 * feature modules first, then the feature module lists.
 */
package com.pelvitia.panoramax.baba.di

import com.pelvitia.panoramax.baba.feature.camera.di.cameraModules
import com.pelvitia.panoramax.baba.feature.map.di.mapModules
import com.pelvitia.panoramax.baba.feature.sequence.detail.di.sequenceDetailModule
import com.pelvitia.panoramax.baba.feature.sequences.di.sequencesModules
import org.koin.dsl.module
import com.pelvitia.panoramax.baba.feature.login.di.repositoryModule as loginRepositoryModule
import com.pelvitia.panoramax.baba.feature.login.di.useCaseModule as loginUseCaseModule
import com.pelvitia.panoramax.baba.feature.login.di.viewModelModule as loginViewModelModule
import com.pelvitia.panoramax.baba.feature.settings.di.useCaseModule as settingsUseCaseModule

/**
 * The app's shell (managers, main view model) and its features.
 */
val appModule = module {
    // managerModule and cameraModule come from this package; the login and settings modules are
    // imported under aliases because their names repeat across features.
    includes(
        managerModule,
        cameraModule,
        loginRepositoryModule,
        loginUseCaseModule,
        loginViewModelModule,
        sequenceDetailModule,
        settingsUseCaseModule,
    )
    // These three are lists of modules, each included by its own call; cameraModules completes the
    // cameraModule listed above.
    includes(sequencesModules)
    includes(mapModules)
    includes(cameraModules)
}
