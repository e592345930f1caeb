/*
 * Declares no methods; the camera use cases each take one at construction.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.repository;

public interface CameraRepository {
}
