/*
 * An Effect whose flow is chosen by an integer kind, paired with a boolean flag. There is no
 * equals or hashCode override here, so two instances with the same kind and flag are still
 * different objects.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect;

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect;
import com.pelvitia.panoramax.baba.feature.settings.ui.LogScreenKt$LogScreen$1$1;

import kotlinx.coroutines.flow.SafeFlow;
import kotlinx.coroutines.flow.StartedLazily$command$1;

public final class OnSendOnlyWifiReceivedEffect implements Effect {
    /** Selects which of the shared effect flows this instance runs. */
    public final int kind;
    public final boolean enabled;

    /**
     * The argument order is flag first, then kind, the reverse of the field order above.
     */
    public OnSendOnlyWifiReceivedEffect(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final SafeFlow execute(Object state) {
        // Kinds 0 to 5 each pick a fixed flow body and number, and any other value, negative ones
        // included, falls through to the default with 9. For example kind 1 gives a
        // LogScreenKt$LogScreen$1$1 body with 17, and kind 7 gives a StartedLazily$command$1 with
        // 9.
        switch (kind) {
            case 0:
                return new SafeFlow(new StartedLazily$command$1(this, null, 8));
            case 1:
                return new SafeFlow(new LogScreenKt$LogScreen$1$1(this, null, 17));
            case 2:
                return new SafeFlow(new LogScreenKt$LogScreen$1$1(this, null, 28));
            case 3:
                return new SafeFlow(new StartedLazily$command$1(this, null, 3));
            case 4:
                return new SafeFlow(new StartedLazily$command$1(this, null, 4));
            case 5:
                return new SafeFlow(new StartedLazily$command$1(this, null, 6));
            default:
                return new SafeFlow(new StartedLazily$command$1(this, null, 9));
        }
    }

    @Override
    public final void getDescription(Object state) {
    }
}
