/*
 * Stateless "WaitingForProcess" sequence publish status with no data, shared as the INSTANCE
 * singleton.
 */
package com.pelvitia.panoramax.baba.core.ui.model;

public final class SequencePublishStatusUiModel$WaitingForProcess implements SequencePublishStatusUiModel {
    public static final SequencePublishStatusUiModel$WaitingForProcess INSTANCE = new SequencePublishStatusUiModel$WaitingForProcess();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Because equality depends on the type alone, every WaitingForProcess equals INSTANCE, and
        // the fixed hashCode agrees.
        return obj instanceof SequencePublishStatusUiModel$WaitingForProcess;
    }

    @Override
    public final int hashCode() {
        return -218312613;
    }

    @Override
    public final String toString() {
        return "WaitingForProcess";
    }
}
