/*
 * UI-layer counterpart of the Ign instance. It holds isInUse, compares and hashes by that flag,
 * and exposes it through the accessor that InstanceUiModel requires.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.model;

public final class InstanceUiModel$Ign extends InstanceUiModel {
    public final boolean isInUse;

    public InstanceUiModel$Ign(boolean isInUse) {
        this.isInUse = isInUse;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstanceUiModel$Ign)) {
            return false;
        }
        return this.isInUse == ((InstanceUiModel$Ign) obj).isInUse;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isInUse);
    }

    public final String toString() {
        return "Ign(isInUse=" + this.isInUse + ")";
    }

    /**
     * Implements the abstract accessor, so code holding an InstanceUiModel can read the flag
     * without knowing the variant.
     */
    public final boolean isInUse() {
        return this.isInUse;
    }
}
