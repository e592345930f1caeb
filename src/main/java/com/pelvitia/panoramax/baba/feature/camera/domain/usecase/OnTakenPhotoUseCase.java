/*
 * Keeps the CameraRepository given at construction in a public final field and defines no method.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.usecase;

import com.pelvitia.panoramax.baba.feature.camera.domain.repository.CameraRepository;

public final class OnTakenPhotoUseCase {
  public final CameraRepository cameraRepository;

  public OnTakenPhotoUseCase(final CameraRepository cameraRepository) {
    this.cameraRepository = cameraRepository;
  }
}
