/*
 * Serializable singleton destination for the login screen. It reads its serializer from a static
 * lazy delegate, and every object compares equal with a fixed hash and a fixed name.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.login;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import com.pelvitia.panoramax.baba.core.ui.navigation.Destination;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.io.ByteStreamsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class LoginDestination implements Destination {
    /**
     * A lazy value created with PUBLICATION mode; serializer() treats it as a Lazy and returns its
     * value.
     */
    public static final Object $cachedSerializer$delegate = ByteStreamsKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ImageLoader$Builder$$ExternalSyntheticLambda2(26));
    public static final LoginDestination INSTANCE = new LoginDestination();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginDestination)) {
            return false;
        }
        // The type check is the only test, because this class carries no state to compare.
        return true;
    }

    public final int hashCode() {
        return -1228841578;
    }

    /**
     * The result is cast without a check, so whatever the delegate yields must be a KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer$delegate).getValue();
    }

    public final String toString() {
        return "LoginDestination";
    }
}
