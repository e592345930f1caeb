/*
 * UI-layer counterpart of the Liswu instance. It stores isInUse, uses it alone for equality and
 * hashing, and returns it through the isInUse() method that the base class declares.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.model;

public final class InstanceUiModel$Liswu extends InstanceUiModel {
    public final boolean isInUse;

    public InstanceUiModel$Liswu(boolean isInUse) {
        this.isInUse = isInUse;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstanceUiModel$Liswu)) {
            return false;
        }
        return this.isInUse == ((InstanceUiModel$Liswu) obj).isInUse;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isInUse);
    }

    public final String toString() {
        return "Liswu(isInUse=" + this.isInUse + ")";
    }

    /**
     * Lets callers typed as InstanceUiModel read the flag; the public field holds the same value.
     */
    public final boolean isInUse() {
        return this.isInUse;
    }
}
