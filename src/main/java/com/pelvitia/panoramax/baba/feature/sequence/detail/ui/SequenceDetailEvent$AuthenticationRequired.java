/*
 * Stateless event saying the sequence detail screen needs authentication. The shared INSTANCE can
 * be reused, and since any two instances are equal, a constant hash code keeps hashing consistent.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui;

public final class SequenceDetailEvent$AuthenticationRequired implements SequenceDetailEvent {
    public static final SequenceDetailEvent$AuthenticationRequired INSTANCE = new SequenceDetailEvent$AuthenticationRequired();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SequenceDetailEvent$AuthenticationRequired)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -54147650;
    }

    public final String toString() {
        return "AuthenticationRequired";
    }
}
