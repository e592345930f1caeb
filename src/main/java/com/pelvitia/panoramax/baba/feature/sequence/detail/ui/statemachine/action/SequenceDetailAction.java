/*
 * Marker for the sequence detail state machine's actions; it declares no members.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine.action;

import com.pelvitia.panoramax.baba.core.ui.statemachine.Action;

public interface SequenceDetailAction extends Action {
}
