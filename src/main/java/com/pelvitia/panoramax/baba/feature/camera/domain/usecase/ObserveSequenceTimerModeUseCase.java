/*
 * A single final public field holds the CameraRepository it was constructed with; there are no
 * other members.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class ObserveSequenceTimerModeUseCase {

    public final CameraRepository cameraRepository;

    public ObserveSequenceTimerModeUseCase(CameraRepository cameraRepository) {
        this.cameraRepository = cameraRepository;
    }
}
