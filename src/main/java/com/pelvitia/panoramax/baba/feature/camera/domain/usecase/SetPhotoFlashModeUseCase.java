/*
 * Retains one CameraRepository from its constructor as a public final field, with no methods
 * declared.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class SetPhotoFlashModeUseCase {

    public final CameraRepository cameraRepository;

    public SetPhotoFlashModeUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
