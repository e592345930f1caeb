/*
 * Wraps a click callback so that each call first triggers haptic feedback and then runs the
 * callback, exposed as a Kotlin no-argument function returning Unit. The variant chosen at
 * construction changes only the feedback type code passed to performHapticFeedback: 16 for
 * variants 0 to 4, 17 for variants 5 and 6, and 0 for every other value.
 */
package com.pelvitia.panoramax.baba.core.ui.component;

import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditIconButtonHapticClick implements Function0<Unit> {
    // Selects which click handler body this instance runs
    public final int variant;
    public final HapticFeedback $hapticFeedback;
    public final Function0<Unit> $onClick;

    public EditIconButtonHapticClick(HapticFeedback hapticFeedback, Function0<Unit> onClick, int variant) {
        this.variant = variant;
        this.$hapticFeedback = hapticFeedback;
        this.$onClick = onClick;
    }

    @Override
    public final Unit invoke() {
        // In every branch the feedback runs before the callback, so it has already been performed
        // even if the callback throws.
        switch (this.variant) {
            case 0:
                this.$hapticFeedback.performHapticFeedback_CdsT49E(16);
                this.$onClick.invoke();
                break;
            case 1:
                this.$hapticFeedback.performHapticFeedback_CdsT49E(16);
                this.$onClick.invoke();
                break;
            case 2:
                this.$hapticFeedback.performHapticFeedback_CdsT49E(16);
                this.$onClick.invoke();
                break;
            case 3:
                this.$hapticFeedback.performHapticFeedback_CdsT49E(16);
                this.$onClick.invoke();
                break;
            case 4:
                this.$hapticFeedback.performHapticFeedback_CdsT49E(16);
                this.$onClick.invoke();
                break;
            case 5:
                // Variants 5 and 6 share code 17. Apart from that code, their bodies match every
                // other branch.
                this.$hapticFeedback.performHapticFeedback_CdsT49E(17);
                this.$onClick.invoke();
                break;
            case 6:
                this.$hapticFeedback.performHapticFeedback_CdsT49E(17);
                this.$onClick.invoke();
                break;
            default:
                // Any variant outside 0 to 6, negatives included, lands here with code 0.
                this.$hapticFeedback.performHapticFeedback_CdsT49E(0);
                this.$onClick.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
