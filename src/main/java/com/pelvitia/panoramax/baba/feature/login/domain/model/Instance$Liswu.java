/*
 * Instance variant Liswu that holds a single isInUse flag; its equality, hashing and text all come
 * from that flag alone.
 */
package com.pelvitia.panoramax.baba.feature.login.domain.model;

public final class Instance$Liswu extends Instance {
    public final boolean isInUse;

    public Instance$Liswu(boolean isInUse) {
        this.isInUse = isInUse;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or a sibling subtype fails this test, so Liswu(true) never equals another variant
        // that also holds true.
        if (!(obj instanceof Instance$Liswu)) {
            return false;
        }
        return this.isInUse == ((Instance$Liswu) obj).isInUse;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isInUse);
    }

    public final String toString() {
        return "Liswu(isInUse=" + this.isInUse + ")";
    }
}
