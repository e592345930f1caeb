/*
 * Marker type narrowing the state machine's Action to camera-screen actions.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.action;

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action;

public interface CameraAction extends Action {
}
