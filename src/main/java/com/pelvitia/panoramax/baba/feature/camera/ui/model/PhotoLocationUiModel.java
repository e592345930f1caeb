/*
 * Marker type with no members for photo location UI models.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.model;

public interface PhotoLocationUiModel {
}
