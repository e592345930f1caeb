/*
 * Stateless event asking the sequence detail screen to go back. All instances compare equal, so a
 * constant hash code matches equals, and toString gives GoBack.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui;

public final class SequenceDetailEvent$GoBack implements SequenceDetailEvent {
    public static final SequenceDetailEvent$GoBack INSTANCE = new SequenceDetailEvent$GoBack();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SequenceDetailEvent$GoBack)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -107148426;
    }

    public final String toString() {
        return "GoBack";
    }
}
