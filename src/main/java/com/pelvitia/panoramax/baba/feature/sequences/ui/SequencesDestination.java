/*
 * Serializable navigation destination with a single instance that hands out one serializer, built
 * lazily on first request.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui;

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination;
import com.pelvitia.panoramax.baba.lib.map.impl.MapComposeKt$$ExternalSyntheticLambda0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.io.ByteStreamsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SequencesDestination implements Destination {

    public static final SequencesDestination INSTANCE = new SequencesDestination();
    public static final int $stable = 8;
    /**
     * Uses PUBLICATION mode, so concurrent first callers may each run the initializer, but all of
     * them receive the first value stored.
     */
    public static final Object cachedSerializerDelegate = ByteStreamsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MapComposeKt$$ExternalSyntheticLambda0(2));

    private SequencesDestination() {
    }

    public final KSerializer<SequencesDestination> serializer() {
        // Casts the Object-typed holder back to Lazy and unwraps it; every call after the first
        // returns the cached serializer.
        return (KSerializer) ((Lazy) cachedSerializerDelegate).getValue();
    }
}
