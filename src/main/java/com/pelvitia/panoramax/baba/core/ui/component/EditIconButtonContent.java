/*
 * Wraps a call to one of seventeen composable functions from several feature packages as a Kotlin
 * two-argument function that takes a ComposerImpl and an Integer, so the call can be run again
 * later with the same arguments. The constructor that runs fixes the variant field, and invoke
 * switches on it to pick the target. The click callback, modifier and $$changed value are captured
 * once and never change. On every invoke, the stored $$changed value feeds the flags handed to the
 * target, not the incoming second argument.
 */
package com.pelvitia.panoramax.baba.core.ui.component;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.pelvitia.panoramax.baba.feature.camera.ui.component.GalleryKt;
import com.pelvitia.panoramax.baba.feature.map.ui.component.CopyButtonKt;
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component.HeaderKt;
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component.StreetViewKt;
import com.pelvitia.panoramax.baba.feature.sequences.ui.component.SequenceCardKt;
import com.pelvitia.panoramax.baba.feature.settings.ui.component.LoadedKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EditIconButtonContent implements Function2 {
    // Selects which composable this instance calls
    public final int variant;
    /**
     * Captured flag bits. Most variants OR in the lowest bit and pass the result through
     * updateChangedFlags. Variants 2 and 12 pass these bits unchanged as a separate argument.
     */
    public final int $$changed;
    public final Function0 $onClick;
    public final Modifier $modifier;

    /**
     * Always builds variant 12, the ResetPhotosButton call. The last int parameter is not stored.
     */
    public EditIconButtonContent(int changed, Function0 onClick, Modifier modifier, int unused) {
        this.variant = 12;
        this.$$changed = changed;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    /**
     * Always builds variant 2, the IconFullscreenExitButton call. The third parameter is not
     * stored.
     */
    public EditIconButtonContent(Function0 onClick, Modifier modifier, int unused, int changed) {
        this.variant = 2;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    /**
     * Takes the variant directly, so callers must pass one of the case values in invoke or they
     * get ContentCopyButton. The byte parameter is ignored, but without it this signature would
     * clash with the four-argument constructor above.
     */
    public EditIconButtonContent(Function0 onClick, Modifier modifier, int changed, int variant, byte marker) {
        this.variant = variant;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer must be a ComposerImpl, or this cast throws ClassCastException. The second
        // argument is then only cast to Integer, and its value is never used.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Integer) changed).getClass();
        int changedFlags;
        switch (this.variant) {
            case 0:
                // Example: a $$changed of 6 becomes 6 | 1 = 7 before updateChangedFlags. A value
                // whose lowest bit is already set passes through the OR unchanged.
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                IconTextKt.EditIconButton(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 1:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                IconTextKt.BackNavigationIconButton(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 2:
                // Here the flags come from the constant 7, and $$changed goes in as a plain
                // argument, in the target's own parameter order with the composer third.
                changedFlags = AnchoredGroupPath.updateChangedFlags(7);
                IconTextKt.IconFullscreenExitButton(changedFlags, this.$$changed, composerImpl, this.$modifier, this.$onClick);
                break;
            case 3:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                GalleryKt.DeniedSection(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 4:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                GalleryKt.MissingLocationDialog(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 5:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                GalleryKt.PhotoCameraButton(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 6:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                CopyButtonKt.IconMapDataButton(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 7:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                CopyButtonKt.PhotoSelectedBottomSheetHandle(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 8:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                CopyButtonKt.PhotoSelectedFooter(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 9:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                HeaderKt.CloseNavigationIconButton(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 10:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                HeaderKt.DirectionIconButton(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 11:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                HeaderKt.MissingLocationDialog(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 12:
                // Like variant 2, the flags come from a constant, here 1, and $$changed is passed
                // as the first argument.
                changedFlags = AnchoredGroupPath.updateChangedFlags(1);
                int changedValue = this.$$changed;
                StreetViewKt.ResetPhotosButton(changedValue, changedFlags, composerImpl, this.$modifier, this.$onClick);
                break;
            case 13:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                StreetViewKt.SequenceDetailScreenLoading(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 14:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                StreetViewKt.UploadFileIconButton(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            case 15:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                SequenceCardKt.UploadFileFloatingActionButton(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
            // Reached for variant 16 and for any value outside 0 to 15.
            default:
                changedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                LoadedKt.ContentCopyButton(this.$onClick, this.$modifier, composerImpl, changedFlags);
                break;
        }
        // Always returns Unit.INSTANCE, so callers get no value back from the rendered call.
        return Unit.INSTANCE;
    }
}
