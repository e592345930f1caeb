/*
 * Common marker type for sequence detail events such as GoBack and AuthenticationRequired.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui;

public interface SequenceDetailEvent {
}
