/*
 * Keeps one CameraRepository, assigned once by the constructor and public to callers; the class
 * declares nothing else.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class SetTutorialLowBrightnessShowedUseCase {

    public final CameraRepository cameraRepository;

    public SetTutorialLowBrightnessShowedUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
