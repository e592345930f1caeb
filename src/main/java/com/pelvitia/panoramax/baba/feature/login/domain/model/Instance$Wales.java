/*
 * Instance variant Wales that holds a single isInUse flag; its equality, hashing and text all come
 * from that flag alone.
 */
package com.pelvitia.panoramax.baba.feature.login.domain.model;

public final class Instance$Wales extends Instance {
    public final boolean isInUse;

    public Instance$Wales(boolean isInUse) {
        this.isInUse = isInUse;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Instance$Wales)) {
            return false;
        }
        return this.isInUse == ((Instance$Wales) obj).isInUse;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so Wales(true) and Ign(true)
        // share a hash and only equals tells them apart.
        return Boolean.hashCode(this.isInUse);
    }

    public final String toString() {
        return "Wales(isInUse=" + this.isInUse + ")";
    }
}
