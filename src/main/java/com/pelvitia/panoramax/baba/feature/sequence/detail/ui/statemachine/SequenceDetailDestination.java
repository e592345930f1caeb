/*
 * Holds one sequence id as a value, built either directly or from a field bitmask, with equality,
 * hashing and text all based on sequenceId alone.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.statemachine;

import I5.a_2;

import L6.b_2;

import U9.h_2;

import Y3.e_2;

import Y9.b0_2;

import j9.k_2;

@h_2
public final class SequenceDetailDestination implements a_2 {
    public static final b_2 Companion = new b_2();
    public final String sequenceId;

    public SequenceDetailDestination(String sequenceId) {
        k_2.f("sequenceId", sequenceId);
        this.sequenceId = sequenceId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SequenceDetailDestination)) {
            return false;
        }
        // Only sequenceId is compared, so two destinations with the same id are interchangeable.
        return k_2.a(this.sequenceId, ((SequenceDetailDestination) obj).sequenceId);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals because both use sequenceId alone.
        return this.sequenceId.hashCode();
    }

    @Override
    public final String toString() {
        return e_2.o(new StringBuilder("SequenceDetailDestination(sequenceId="), this.sequenceId, ")");
    }

    // Deserialization constructor: fails when the required field is missing.
    public SequenceDetailDestination(int seenFields, String sequenceId) {
        // Bit 0 marks sequenceId as present: seenFields 1 or 3 passes, while 0 or 2 falls through.
        if (1 == (seenFields & 1)) {
            this.sequenceId = sequenceId;
            return;
        }
        b0_2.j(seenFields, 1, L6.a_2.J.a());
        // Ends this path so the constructor never returns with sequenceId unassigned.
        throw null;
    }
}
