/*
 * The CameraRepository given at construction is kept in a public final field, the class's sole
 * member besides the constructor.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class SetSequenceTimerModeUseCase {

    public final CameraRepository cameraRepository;

    public SetSequenceTimerModeUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
