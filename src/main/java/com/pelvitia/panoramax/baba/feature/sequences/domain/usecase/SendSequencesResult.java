/*
 * Defines three result values, AuthenticationRequired, Error and Success, each a singleton class
 * under one interface. Every class compares equal to any instance of itself, returns a fixed hash
 * code and prints its simple name. Callers can therefore match a result either with instanceof or
 * by comparing it with the class's INSTANCE.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.usecase;

public interface SendSequencesResult {

    public static final class AuthenticationRequired implements SendSequencesResult {

        /**
         * Shared instance; the implicit public constructor can still make others, but they all
         * compare equal to this one.
         */
        public static final AuthenticationRequired INSTANCE = new AuthenticationRequired();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            // Equality is by type alone, so any AuthenticationRequired equals any other regardless
            // of identity.
            if (!(o instanceof AuthenticationRequired)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // A per-class constant keeps hashCode consistent with type-only equality.
            return 438058138;
        }

        @Override
        public final String toString() {
            return "AuthenticationRequired";
        }
    }

    public static final class Error implements SendSequencesResult {

        public static final Error INSTANCE = new Error();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            // Same type-only rule as the other results: an Error never equals a Success or
            // AuthenticationRequired.
            if (!(o instanceof Error)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            return 1122947397;
        }

        @Override
        public final String toString() {
            return "Error";
        }
    }

    public static final class Success implements SendSequencesResult {

        public static final Success INSTANCE = new Success();

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            // Any Success instance matches, so comparing against INSTANCE works even for
            // separately constructed objects.
            if (!(o instanceof Success)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            return 727475200;
        }

        @Override
        public final String toString() {
            return "Success";
        }
    }
}
