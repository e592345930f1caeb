/*
 * Immutable value holding one float user heading, with equality, hashing and text form all derived
 * from that single field.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model;

public final class MetadataDso {
    public final float userHeading;

    public MetadataDso(float userHeading) {
        this.userHeading = userHeading;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetadataDso)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==, so
        // equals agrees with Float.hashCode.
        return Float.compare(this.userHeading, ((MetadataDso) obj).userHeading) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.userHeading);
    }

    public final String toString() {
        return "MetadataDso(userHeading=" + this.userHeading + ')';
    }
}
