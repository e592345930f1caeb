/*
 * Singleton navigation destination marked Serializable. Its serializer is produced by a lazy
 * delegate held in a static field and read on demand. All objects of this class compare equal,
 * share one constant hash and print the class name.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.instanceselection;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.io.ByteStreamsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class InstanceSelectionDestination implements Destination {
    /**
     * The delegate is created with LazyThreadSafetyMode.PUBLICATION, and serializer() casts it to
     * Lazy before reading its value.
     */
    public static final Object $cachedSerializer$delegate = ByteStreamsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ImageLoader$Builder$$ExternalSyntheticLambda2(24));
    public static final InstanceSelectionDestination INSTANCE = new InstanceSelectionDestination();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstanceSelectionDestination)) {
            return false;
        }
        // Any InstanceSelectionDestination counts as equal, which fits the single INSTANCE being
        // the one in use.
        return true;
    }

    public final int hashCode() {
        return 1183740378;
    }

    /**
     * The cast to KSerializer is unchecked, so the lazy initializer must produce a KSerializer or
     * this call fails at runtime.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    public final String toString() {
        return "InstanceSelectionDestination";
    }
}
