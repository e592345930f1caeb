/*
 * UI-layer counterpart of the OsmFr instance. It keeps isInUse, bases equality, hash and text on
 * it, and satisfies the InstanceUiModel contract through the isInUse() accessor.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.model;

public final class InstanceUiModel$OsmFr extends InstanceUiModel {
    public final boolean isInUse;

    public InstanceUiModel$OsmFr(boolean isInUse) {
        this.isInUse = isInUse;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A Liswu or Ign model with the same flag is still unequal, because the subtype must match
        // first.
        if (!(obj instanceof InstanceUiModel$OsmFr)) {
            return false;
        }
        return this.isInUse == ((InstanceUiModel$OsmFr) obj).isInUse;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isInUse);
    }

    public final String toString() {
        return "OsmFr(isInUse=" + this.isInUse + ")";
    }

    public final boolean isInUse() {
        return this.isInUse;
    }
}
