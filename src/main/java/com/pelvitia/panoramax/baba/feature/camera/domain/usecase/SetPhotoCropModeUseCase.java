/*
 * Its only state is the constructor's CameraRepository, stored in a public final field; no methods
 * follow.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class SetPhotoCropModeUseCase {

    public final CameraRepository cameraRepository;

    public SetPhotoCropModeUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
