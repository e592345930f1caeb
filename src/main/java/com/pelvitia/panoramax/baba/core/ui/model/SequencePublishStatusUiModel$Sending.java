package com.pelvitia.panoramax.baba.core.ui.model;

import androidx.camera.core.ImageAnalysis$$ExternalSyntheticLambda0;

/**
 * Sequence publish status for sending that carries a totalPhotosPublished count. Equality and
 * hashCode both depend only on that count, so Sending(2) equals another Sending(2) but not
 * Sending(3).
 */
public final class SequencePublishStatusUiModel$Sending implements SequencePublishStatusUiModel {
    public final int totalPhotosPublished;

    /**
     * No check is made on the count, so zero or negative values are stored unchanged.
     */
    public SequencePublishStatusUiModel$Sending(int totalPhotosPublished) {
        this.totalPhotosPublished = totalPhotosPublished;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Returns false for null and for Failure, even when Failure has the same count, because
        // the check is on this exact class.
        if (!(obj instanceof SequencePublishStatusUiModel$Sending)) return false;
        SequencePublishStatusUiModel$Sending other = (SequencePublishStatusUiModel$Sending) obj;
        return this.totalPhotosPublished == other.totalPhotosPublished;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.totalPhotosPublished);
    }

    @Override
    public final String toString() {
        return ImageAnalysis$$ExternalSyntheticLambda0.m(this.totalPhotosPublished, "Sending(totalPhotosPublished=", ")");
    }
}
