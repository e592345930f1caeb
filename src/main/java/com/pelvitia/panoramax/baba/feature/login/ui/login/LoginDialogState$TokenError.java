package com.pelvitia.panoramax.baba.feature.login.ui.login;

/**
 * Stateless LoginDialogState singleton for a token error. Any two TokenError objects are equal,
 * share one constant hash and print "TokenError".
 */
public final class LoginDialogState$TokenError implements LoginDialogState {
    public static final LoginDialogState$TokenError INSTANCE = new LoginDialogState$TokenError();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginDialogState$TokenError)) {
            return false;
        }
        // With no fields to compare, the instanceof check alone decides equality.
        return true;
    }

    public final int hashCode() {
        return 1596895244;
    }

    public final String toString() {
        return "TokenError";
    }
}
