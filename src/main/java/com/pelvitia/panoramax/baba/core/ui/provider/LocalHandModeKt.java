/*
 * Exposes LocalHandMode, a dynamic composition local created once at class load. Composables
 * reading it get the nearest provided value, or the factory's default when none is provided.
 */
package com.pelvitia.panoramax.baba.core.ui.provider;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

public abstract class LocalHandModeKt {
    public static final DynamicProvidableCompositionLocal LocalHandMode;

    static {
        ImageLoader$Builder$$ExternalSyntheticLambda2 factory = new ImageLoader$Builder$$ExternalSyntheticLambda2(21);
        LocalHandMode = new DynamicProvidableCompositionLocal(factory);
    }
}
