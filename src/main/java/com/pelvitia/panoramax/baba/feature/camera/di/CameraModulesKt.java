/*
 * Gathers the camera feature's four Koin modules into one list that is loaded together.
 */
package com.pelvitia.panoramax.baba.feature.camera.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

public abstract class CameraModulesKt {

    @NotNull
    public static final List<Module> cameraModules;

    static {
        // Reading each module field runs that class's static initializer, so every module is
        // already built when this list is made.
        final Module[] moduleArray = new Module[4];
        moduleArray[0] = RepositoryModuleKt.repositoryModule;
        moduleArray[1] = UseCaseModuleKt.useCaseModule;
        moduleArray[2] = ViewModelModuleKt.viewModelModule;
        moduleArray[3] = DataStoreModuleKt.dataStoreModule;
        cameraModules = CollectionsKt.listOf(moduleArray);
    }
}
