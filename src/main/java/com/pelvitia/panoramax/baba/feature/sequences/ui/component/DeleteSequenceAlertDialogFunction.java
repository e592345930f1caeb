/*
 * Bundles the arguments of one of two composable calls into a two-argument function so the call
 * can be replayed later with a composer. The String constructor sets classId 0 and targets
 * DeleteSequenceAlertDialog; the InstanceSelectionUiState constructor sets classId 1 and targets
 * InstanceSelectionScreenContent. invoke casts its first argument to ComposerImpl, passes the
 * stored arguments through and always returns Unit.
 */
package com.pelvitia.panoramax.baba.feature.sequences.ui.component;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.pelvitia.panoramax.baba.feature.login.ui.component.TutoStepKt;
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback shared by two composables; classId selects which one is invoked.
 */
public final class DeleteSequenceAlertDialogFunction implements Function2 {

    /**
     * Only the constructors set this: 0 from the String one and 1 from the
     * InstanceSelectionUiState one. invoke sends any non-zero value to the default branch.
     */
    public final int classId;

    public final Function0 onAction;
    /**
     * Holds a Function0 when classId is 0 and a Function1 when it is 1; invoke casts it to match.
     */
    public final Function onSecondary;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;
    /**
     * Holds the dialog's String for classId 0 or the InstanceSelectionUiState for classId 1.
     */
    public final Object first;

    public DeleteSequenceAlertDialogFunction(final InstanceSelectionUiState first, final Function1 onSecondary, final Function0 onAction, final Modifier modifier, final int changed, final int defaultFlags) {
        this.classId = 1;
        this.first = first;
        this.onSecondary = onSecondary;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.classId) {
            case 0:
                final String name = (String) this.first;
                final Function0 onSecondaryCallback = (Function0) this.onSecondary;
                final ComposerImpl impl = (ComposerImpl) p0;
                // Bit 0 is ORed into the stored flags before updateChangedFlags; for example,
                // changed 6 becomes 7.
                final int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 0x1);
                SequenceCardKt.DeleteSequenceAlertDialog(name, this.onAction, onSecondaryCallback, this.modifier, impl, updateChangedFlags, this.defaultFlags);
                break;
            default:
                final InstanceSelectionUiState state = (InstanceSelectionUiState) this.first;
                final Function1 onSecondaryCallback2 = (Function1) this.onSecondary;
                final ComposerImpl impl2 = (ComposerImpl) p0;
                final int updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(this.changed | 0x1);
                // This call passes the secondary callback before onAction, the reverse of the
                // dialog call above.
                TutoStepKt.InstanceSelectionScreenContent(state, onSecondaryCallback2, this.onAction, this.modifier, impl2, updateChangedFlags2, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument order differs from the other constructor: here onAction comes before
     * onSecondary.
     */
    public DeleteSequenceAlertDialogFunction(final String first, final Function0 onAction, final Function0 onSecondary, final Modifier modifier, final int changed, final int defaultFlags) {
        this.classId = 0;
        this.first = first;
        this.onAction = onAction;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
