/*
 * Only holds a CameraRepository, set by the constructor and never reassigned; callers reach it
 * through the public field.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class IsLowBrightnessEnabledUseCase {

    public final CameraRepository cameraRepository;

    public IsLowBrightnessEnabledUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
