/*
 * Stateless "Waiting" sequence publish status, reached through the shared INSTANCE object.
 */
package com.pelvitia.panoramax.baba.core.ui.model;

public final class SequencePublishStatusUiModel$Waiting implements SequencePublishStatusUiModel {
    public static final SequencePublishStatusUiModel$Waiting INSTANCE = new SequencePublishStatusUiModel$Waiting();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Equal to any Waiting object regardless of identity, and the constant hashCode stays
        // consistent with that.
        return obj instanceof SequencePublishStatusUiModel$Waiting;
    }

    @Override
    public final int hashCode() {
        return 888644885;
    }

    @Override
    public final String toString() {
        return "Waiting";
    }
}
