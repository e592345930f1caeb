/*
 * Serializable navigation destination held as a single instance. Every MapDestination compares
 * equal, hashes to one constant and prints as MapDestination, and serializer() hands back one
 * lazily built KSerializer.
 */
package com.pelvitia.panoramax.baba.feature.map.ui;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.io.ByteStreamsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class MapDestination implements Destination {
    public static final MapDestination INSTANCE = new MapDestination();
    // Lazily created serializer for this object
    public static final Object $cachedSerializer$delegate = ByteStreamsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ImageLoader$Builder$$ExternalSyntheticLambda2(28));

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof MapDestination;
    }

    public int hashCode() {
        return 304909009;
    }

    public String toString() {
        return "MapDestination";
    }

    /**
     * The first getValue builds the serializer. In PUBLICATION mode concurrent first calls may
     * each run the initializer, but all callers get the first published value.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }
}
