/*
 * An Effect that carries two values and, when run, yields a flow built from itself and the number
 * 7. Two instances are equal when both held values are equal, and hashCode and toString follow
 * those same two fields, so identical pairs collapse together wherever effects are compared or
 * hashed.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect;

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect;
import com.pelvitia.panoramax.baba.feature.settings.ui.LogScreenKt$LogScreen$1$1;
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsViewModel$onLogoutConfirm$1$1;

import kotlinx.coroutines.flow.SafeFlow;
import kotlinx.coroutines.flow.StartedLazily$command$1;

/**
 * Holds no mutable state after construction, so equality stays stable for the object's lifetime.
 */
public final class OnSeeTermsOfServiceClickEffect implements Effect {
    public final SettingsViewModel$onLogoutConfirm$1$1 getInstanceBaseUrl;
    public final LogScreenKt$LogScreen$1$1 onSeeTermsOfServiceClick;

    public OnSeeTermsOfServiceClickEffect(SettingsViewModel$onLogoutConfirm$1$1 getInstanceBaseUrl,
            LogScreenKt$LogScreen$1$1 onSeeTermsOfServiceClick) {
        this.getInstanceBaseUrl = getInstanceBaseUrl;
        this.onSeeTermsOfServiceClick = onSeeTermsOfServiceClick;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnSeeTermsOfServiceClickEffect)) {
            return false;
        }
        OnSeeTermsOfServiceClickEffect effect = (OnSeeTermsOfServiceClickEffect) other;
        // Both fields are compared with their own equals, in the same pairing that hashCode
        // combines, which keeps equal effects hashing alike.
        return getInstanceBaseUrl.equals(effect.getInstanceBaseUrl)
                && onSeeTermsOfServiceClick.equals(effect.onSeeTermsOfServiceClick);
    }

    @Override
    public final SafeFlow execute(Object state) {
        // The state argument is ignored, and each call builds a new flow around this effect, so
        // repeated calls never share a running flow.
        return new SafeFlow(new StartedLazily$command$1(this, null, 7));
    }

    @Override
    public final void getDescription(Object state) {
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the usual multiplier 31, for example hashes 2 and 5
        // give 2 * 31 + 5 = 67.
        return getInstanceBaseUrl.hashCode() * 31 + onSeeTermsOfServiceClick.hashCode();
    }

    @Override
    public final String toString() {
        return "OnSeeTermsOfServiceClickEffect(getInstanceBaseUrl=" + getInstanceBaseUrl + ", onSeeTermsOfServiceClick="
                + onSeeTermsOfServiceClick + ")";
    }
}
