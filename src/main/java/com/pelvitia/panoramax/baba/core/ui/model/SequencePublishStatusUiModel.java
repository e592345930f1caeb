package com.pelvitia.panoramax.baba.core.ui.model;

/**
 * UI state model for sequence publish progress
 */
public interface SequencePublishStatusUiModel {
}
