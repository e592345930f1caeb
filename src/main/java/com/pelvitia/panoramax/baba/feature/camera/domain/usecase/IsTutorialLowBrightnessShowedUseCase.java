/*
 * Holds the CameraRepository it is built with in a final public field; nothing else is declared.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class IsTutorialLowBrightnessShowedUseCase {

    public final CameraRepository cameraRepository;

    public IsTutorialLowBrightnessShowedUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
