/*
 * Value holding the photo index the full-screen overlay shows. toString renders, for example,
 * Photos(index=3) for index 3.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui;

import androidx.camera.core.ImageAnalysis$$ExternalSyntheticLambda0;

public final class FullScreenOverlayState$Photos implements FullScreenOverlayState {
    public final int index;

    public FullScreenOverlayState$Photos(int index) {
        this.index = index;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FullScreenOverlayState$Photos)) {
            return false;
        }
        // Equality rests only on index, so two separately built Photos(2) values are equal and
        // hash alike.
        return this.index == ((FullScreenOverlayState$Photos) obj).index;
    }

    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        return ImageAnalysis$$ExternalSyntheticLambda0.m(this.index, "Photos(index=", ")");
    }
}
