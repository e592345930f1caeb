/*
 * Captures the arguments of one Indicator_yrwZFoE call and replays that call whenever it is
 * invoked with a ComposerImpl, returning Unit. The arguments are an index, a count, a modifier, a
 * text style and a color held as a long.
 */
package com.pelvitia.panoramax.baba.core.ui.component;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndicatorContent implements Function2 {
    public final int $index;
    public final int $count;
    public final Modifier $modifier;
    public final TextStyle $textStyle;
    public final long $color;

    public IndicatorContent(int index, int count, Modifier modifier, TextStyle textStyle, long color, int changed) {
        this.$index = index;
        this.$count = count;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Integer) changed).getClass();
        // The flags always come from the constant 385, whatever second argument arrives. That
        // argument is only cast to Integer, which throws ClassCastException for any other type.
        IconTextKt.Indicator_yrwZFoE(this.$index, this.$count, this.$modifier, this.$textStyle, this.$color, composerImpl, AnchoredGroupPath.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
