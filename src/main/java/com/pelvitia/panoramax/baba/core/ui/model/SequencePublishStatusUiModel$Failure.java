/*
 * Sequence publish status for a failure that carries a totalPhotosPublished count. Two values are
 * equal only when their counts match, and hashCode is derived from the count, so equal values hash
 * alike.
 */
package com.pelvitia.panoramax.baba.core.ui.model;

import androidx.camera.core.ImageAnalysis$$ExternalSyntheticLambda0;

public final class SequencePublishStatusUiModel$Failure implements SequencePublishStatusUiModel {
    /**
     * Stored exactly as passed, because the constructor does no range check, so zero or negative
     * counts are kept.
     */
    public final int totalPhotosPublished;

    public SequencePublishStatusUiModel$Failure(int totalPhotosPublished) {
        this.totalPhotosPublished = totalPhotosPublished;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test also rejects null and other statuses, so Failure(3) never equals
        // Sending(3).
        if (!(obj instanceof SequencePublishStatusUiModel$Failure)) return false;
        SequencePublishStatusUiModel$Failure other = (SequencePublishStatusUiModel$Failure) obj;
        return this.totalPhotosPublished == other.totalPhotosPublished;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.totalPhotosPublished);
    }

    @Override
    public final String toString() {
        return ImageAnalysis$$ExternalSyntheticLambda0.m(this.totalPhotosPublished, "Failure(totalPhotosPublished=", ")");
    }
}
