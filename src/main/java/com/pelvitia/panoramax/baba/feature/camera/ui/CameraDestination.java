/*
 * Singleton navigation destination for the camera screen, marked serializable so it can travel
 * through Destination-based navigation. Its serializer is built lazily once. Any CameraDestination
 * equals any other, so a second instance behaves like INSTANCE.
 */
package com.pelvitia.panoramax.baba.feature.camera.ui;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.io.ByteStreamsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class CameraDestination implements Destination {

    public static final CameraDestination INSTANCE = new CameraDestination();
    /**
     * Holds a Lazy yielding the KSerializer; PUBLICATION mode lets concurrent first calls each
     * compute a value, but only one is published and returned afterwards.
     */
    public static final Object $cachedSerializer$delegate;

    static {
        final int i = 22;
        $cachedSerializer$delegate = ByteStreamsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ImageLoader$Builder$$ExternalSyntheticLambda2(i));
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    public final String toString() {
        return "CameraDestination";
    }

    public final int hashCode() {
        return 1930156975;
    }

    /**
     * Equality is by type alone because the class has no fields.
     */
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraDestination)) {
            return false;
        }
        return true;
    }
}
