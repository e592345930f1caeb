/*
 * Stateless "Hidden" sequence publish status, shared through the single INSTANCE object.
 */
package com.pelvitia.panoramax.baba.core.ui.model;

public final class SequencePublishStatusUiModel$Hidden implements SequencePublishStatusUiModel {
    public static final SequencePublishStatusUiModel$Hidden INSTANCE = new SequencePublishStatusUiModel$Hidden();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Equality depends on the type alone, so any Hidden equals INSTANCE, and the fixed
        // hashCode agrees with that.
        return obj instanceof SequencePublishStatusUiModel$Hidden;
    }

    @Override
    public final int hashCode() {
        return 991925730;
    }

    @Override
    public final String toString() {
        return "Hidden";
    }
}
