/*
 * Instance variant Ign that holds a single isInUse flag; its equality, hashing and text all come
 * from that flag alone.
 */
package com.pelvitia.panoramax.baba.feature.login.domain.model;

public final class Instance$Ign extends Instance {
    public final boolean isInUse;

    public Instance$Ign(boolean isInUse) {
        this.isInUse = isInUse;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any other Instance subtype is unequal here, even when it carries the same flag.
        if (!(obj instanceof Instance$Ign)) {
            return false;
        }
        return this.isInUse == ((Instance$Ign) obj).isInUse;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isInUse);
    }

    public final String toString() {
        return "Ign(isInUse=" + this.isInUse + ")";
    }
}
