/*
 * Registers the camera feature's preferences store, repository and use cases with Koin, each as a
 * single instance built lazily the first time something asks for it. Every constructor argument
 * comes from get(), which Koin resolves by the parameter's type against the definitions in the
 * loaded modules. Declaration order here does not matter, but a type with no matching definition
 * fails when it is resolved.
 */
package com.pelvitia.panoramax.baba.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.pelvitia.panoramax.baba.feature.camera.data.datastore.CameraDataStore
import com.pelvitia.panoramax.baba.feature.camera.data.repository.CameraRepositoryImpl
import com.pelvitia.panoramax.baba.feature.camera.di.dataStore
import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.CreateSequenceUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.GetPhotoFlashModeUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.IsLowBrightnessEnabledUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.IsMissingLocationEnabledUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.IsPreferSdCardStorageUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.IsShowAccuracyEnabledUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.IsTutorialLowBrightnessShowedUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.IsTutorialSequenceShowedUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.ObserveLastCurrentSequenceUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.ObserveMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.ObserveSequenceTimerModeUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetPhotoFlashModeUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetSequenceTimerModeUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetTutorialLowBrightnessShowedUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.SetTutorialSequenceShowedUseCase
import com.pelvitia.panoramax.baba.feature.camera.domain.usecase.TakenPhotoUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val cameraModule = module {
    // The qualifier must match the name on the next line exactly. An unqualified get() does not
    // pick up a named definition, so CameraDataStore would fail to resolve if the two strings
    // drifted apart.
    single<CameraDataStore> { CameraDataStore(get(named("CameraDataStore"))) }
    // Bound under a name so this camera store can sit beside any other DataStore<Preferences> in
    // the graph without clashing; the instance comes from the dataStore extension on the
    // application context.
    single<DataStore<Preferences>>(named("CameraDataStore")) { androidContext().dataStore }
    // All four arguments are resolved only from the parameter types of CameraRepositoryImpl's
    // constructor, so their order here changes nothing. Each of those types needs an unqualified
    // definition.
    single<CameraRepository> { CameraRepositoryImpl(get(), get(), get(), get()) }
    // Each use case below takes one dependency, resolved from its constructor parameter type.
    // Every consumer shares the same singleton instead of getting a new one.
    single<IsPreferSdCardStorageUseCase> { IsPreferSdCardStorageUseCase(get()) }
    single<IsShowAccuracyEnabledUseCase> { IsShowAccuracyEnabledUseCase(get()) }
    single<ObserveLastCurrentSequenceUseCase> { ObserveLastCurrentSequenceUseCase(get()) }
    single<IsMissingLocationEnabledUseCase> { IsMissingLocationEnabledUseCase(get()) }
    single<CreateSequenceUseCase> { CreateSequenceUseCase(get()) }
    single<SetPhotoFlashModeUseCase> { SetPhotoFlashModeUseCase(get()) }
    single<GetPhotoFlashModeUseCase> { GetPhotoFlashModeUseCase(get()) }
    single<ObserveSequenceTimerModeUseCase> { ObserveSequenceTimerModeUseCase(get()) }
    single<SetSequenceTimerModeUseCase> { SetSequenceTimerModeUseCase(get()) }
    single<SetTutorialSequenceShowedUseCase> { SetTutorialSequenceShowedUseCase(get()) }
    single<TakenPhotoUseCase> { TakenPhotoUseCase(get()) }
    single<IsTutorialSequenceShowedUseCase> { IsTutorialSequenceShowedUseCase(get()) }
    single<ObserveMapStyleUseCase> { ObserveMapStyleUseCase(get()) }
    single<SetMapStyleUseCase> { SetMapStyleUseCase(get()) }
    single<IsTutorialLowBrightnessShowedUseCase> { IsTutorialLowBrightnessShowedUseCase(get()) }
    single<SetTutorialLowBrightnessShowedUseCase> { SetTutorialLowBrightnessShowedUseCase(get()) }
    single<IsLowBrightnessEnabledUseCase> { IsLowBrightnessEnabledUseCase(get()) }
}
