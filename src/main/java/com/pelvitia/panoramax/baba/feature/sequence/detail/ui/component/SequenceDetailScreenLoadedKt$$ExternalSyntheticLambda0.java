/*
 * Deferred call to the loaded sequence detail screen. The constructor captures the loaded state,
 * the paging items, twenty-three callbacks and a modifier. invoke later passes them to
 * StreetViewKt.SequenceDetailScreenLoaded, together with the composer it receives. The fields are
 * written once and only read afterward, so each invocation renders with the same captured values.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;

import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailUiState$Loaded;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Takes a composer and an Integer, so it fits wherever a Function2 of those two arguments is
 * expected.
 */
public final class SequenceDetailScreenLoadedKt$$ExternalSyntheticLambda0 implements Function2 {
    public final SequenceDetailUiState$Loaded f$0;
    public final LazyPagingItems f$1;
    public final Function2 f$2;
    public final Function1 f$3;
    public final Function0 f$4;
    public final Function0 f$5;
    public final Function0 f$6;
    public final Function0 f$7;
    public final Function0 f$8;
    public final Function0 f$9;
    public final Function0 f$10;
    public final Function0 f$11;
    public final Function0 f$12;
    public final Function2 f$13;
    public final Function1 f$14;
    public final Function2 f$15;
    public final Function0 f$16;
    public final Function0 f$17;
    public final Function3 f$18;
    public final Function2 f$19;
    public final Function1 f$20;
    public final Function0 f$21;
    public final Function0 f$22;
    public final Function0 f$23;
    public final Function1 f$24;
    public final Modifier f$25;

    /**
     * Each argument is stored in the field whose number matches its position, and invoke passes
     * the fields back in that same order. Reordering either side would hand callbacks to the wrong
     * parameters.
     */
    public SequenceDetailScreenLoadedKt$$ExternalSyntheticLambda0(SequenceDetailUiState$Loaded loaded,
            LazyPagingItems items, Function2 function, Function1 function1, Function0 function2, Function0 function3,
            Function0 function4, Function0 function5, Function0 function6, Function0 function7, Function0 function8,
            Function0 function9, Function0 function10, Function2 function11, Function1 function12, Function2 function13,
            Function0 function14, Function0 function15, Function3 function16, Function2 function17,
            Function1 function18, Function0 function19, Function0 function20, Function0 function21,
            Function1 function22, Modifier modifier, int i) {
        this.f$0 = loaded;
        this.f$1 = items;
        this.f$2 = function;
        this.f$3 = function1;
        this.f$4 = function2;
        this.f$5 = function3;
        this.f$6 = function4;
        this.f$7 = function5;
        this.f$8 = function6;
        this.f$9 = function7;
        this.f$10 = function8;
        this.f$11 = function9;
        this.f$12 = function10;
        this.f$13 = function11;
        this.f$14 = function12;
        this.f$15 = function13;
        this.f$16 = function14;
        this.f$17 = function15;
        this.f$18 = function16;
        this.f$19 = function17;
        this.f$20 = function18;
        this.f$21 = function19;
        this.f$22 = function20;
        this.f$23 = function21;
        this.f$24 = function22;
        this.f$25 = modifier;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ComposerImpl; any other type fails the cast with a
        // ClassCastException.
        ComposerImpl composer = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from a fixed value, not from the incoming Integer. That Integer
        // is only checked for null, because getClass on null throws a NullPointerException.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(65);
        // Arguments go in field order, f$0 through f$25, followed by the composer and then the
        // computed flags.
        StreetViewKt.SequenceDetailScreenLoaded(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6,
                this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15,
                this.f$16, this.f$17, this.f$18, this.f$19, this.f$20, this.f$21, this.f$22, this.f$23, this.f$24,
                this.f$25, composer, updateChangedFlags);
        // Returns Unit because the work is the screen call itself; the result carries no data.
        return Unit.INSTANCE;
    }
}
