/*
 * UI-layer counterpart of the Wales instance. It stores isInUse, derives equality, hash and text
 * from it, and fulfils the base class accessor isInUse().
 */
package com.pelvitia.panoramax.baba.feature.login.ui.model;

public final class InstanceUiModel$Wales extends InstanceUiModel {
    public final boolean isInUse;

    public InstanceUiModel$Wales(boolean isInUse) {
        this.isInUse = isInUse;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstanceUiModel$Wales)) {
            return false;
        }
        return this.isInUse == ((InstanceUiModel$Wales) obj).isInUse;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isInUse);
    }

    public final String toString() {
        return "Wales(isInUse=" + this.isInUse + ")";
    }

    /**
     * Returns the same final field that the constructor set, so the value never changes after
     * construction.
     */
    public final boolean isInUse() {
        return this.isInUse;
    }
}
