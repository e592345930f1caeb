package com.pelvitia.panoramax.baba.feature.login.ui.login;

/**
 * Stateless LoginDialogState singleton for the closed dialog. Every Closed object equals every
 * other, returns one constant hash and prints "Closed".
 */
public final class LoginDialogState$Closed implements LoginDialogState {
    public static final LoginDialogState$Closed INSTANCE = new LoginDialogState$Closed();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginDialogState$Closed)) {
            return false;
        }
        // There are no fields, so passing the type check is enough for equality.
        return true;
    }

    public final int hashCode() {
        return -1866015639;
    }

    public final String toString() {
        return "Closed";
    }
}
