/*
 * Stateless "NotSubmitted" sequence publish status with no fields, shared through the INSTANCE
 * object.
 */
package com.pelvitia.panoramax.baba.core.ui.model;

public final class SequencePublishStatusUiModel$NotSubmitted implements SequencePublishStatusUiModel {
    public static final SequencePublishStatusUiModel$NotSubmitted INSTANCE = new SequencePublishStatusUiModel$NotSubmitted();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Any NotSubmitted object equals any other, so the constant hashCode below keeps equals
        // and hashCode consistent.
        return obj instanceof SequencePublishStatusUiModel$NotSubmitted;
    }

    @Override
    public final int hashCode() {
        return -1233892960;
    }

    @Override
    public final String toString() {
        return "NotSubmitted";
    }
}
