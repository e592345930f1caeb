/*
 * Carries a single CameraRepository, fixed at construction and readable by any caller through its
 * public final field.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class IsPreferSdCardStorageUseCase {

    public final CameraRepository cameraRepository;

    public IsPreferSdCardStorageUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
