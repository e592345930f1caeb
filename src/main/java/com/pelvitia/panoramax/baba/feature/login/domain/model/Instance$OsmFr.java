/*
 * Instance variant OsmFr that holds a single isInUse flag; its equality, hashing and text all come
 * from that flag alone.
 */
package com.pelvitia.panoramax.baba.feature.login.domain.model;

public final class Instance$OsmFr extends Instance {
    public final boolean isInUse;

    public Instance$OsmFr(boolean isInUse) {
        this.isInUse = isInUse;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check rejects null and sibling variants, so equality depends on both the
        // subtype and the flag.
        if (!(obj instanceof Instance$OsmFr)) {
            return false;
        }
        return this.isInUse == ((Instance$OsmFr) obj).isInUse;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isInUse);
    }

    public final String toString() {
        return "OsmFr(isInUse=" + this.isInUse + ")";
    }
}
