/*
 * Keeps exactly one CameraRepository, set at construction and never changed, exposed through a
 * public field.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class ObservePhotoCropModeUseCase {

    public final CameraRepository cameraRepository;

    public ObservePhotoCropModeUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
