/*
 * Wraps one CameraRepository, assigned once in the constructor; no method here reads it, so
 * callers go through the field.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class IsShowAccuracyEnabledUseCase {

    public final CameraRepository cameraRepository;

    public IsShowAccuracyEnabledUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
