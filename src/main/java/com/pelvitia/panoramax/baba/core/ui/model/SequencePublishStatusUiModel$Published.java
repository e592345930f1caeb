/*
 * Stateless "Published" sequence publish status, held as the single shared INSTANCE.
 */
package com.pelvitia.panoramax.baba.core.ui.model;

public final class SequencePublishStatusUiModel$Published implements SequencePublishStatusUiModel {
    public static final SequencePublishStatusUiModel$Published INSTANCE = new SequencePublishStatusUiModel$Published();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Matching by type alone makes every Published equal to INSTANCE, which the fixed hashCode
        // below keeps consistent.
        return obj instanceof SequencePublishStatusUiModel$Published;
    }

    @Override
    public final int hashCode() {
        return 1701519030;
    }

    @Override
    public final String toString() {
        return "Published";
    }
}
