/*
 * Composable layout code that arranges header, body, footer and sidebar lambdas with a constraint
 * layout, plus a variant that slides content in and out vertically. AnimatedExpandLayout wraps a
 * content lambda, built from modifier, onBack, body and header, in AnimatedVisibility.
 * ExpandLayout registers a back callback and delegates to ExpandLayoutContent, which measures and
 * places through a remembered Measurer2. Each function records per-argument change state in bit
 * fields of its changed flags, asks the composer whether it may skip, and on exit stores a restart
 * block holding its arguments. Remembered values are read by slot position, so their order inside
 * each function must stay fixed.
 */
package com.pelvitia.panoramax.baba.core.ui.component.expand

import androidx.compose.animation.AnimatedContent6Lambda
import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.material3.CardLambda0
import androidx.compose.material3.MaterialThemeLambda3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RulerKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.ToolingUtilsKt
import coil.util.DrawableUtils
import com.pelvitia.panoramax.baba.api.BaseClientLambda5
import com.pelvitia.panoramax.baba.core.ui.component.InstanceTeaserLayoutLambda0
import com.pelvitia.panoramax.baba.di.HttpClientModuleLambda1
import okhttp3.HandshakeLambda0

private val lambda642538644: ComposableLambdaImpl =
    ComposableLambdaImpl(
         642538644,
        HttpClientModuleLambda1(23, 0.toByte()),
        false,
    )

private val lambda1439603467: ComposableLambdaImpl =
    ComposableLambdaImpl(
        -1439603467,
        HttpClientModuleLambda1(24, 0.toByte()),
        false,
    )

/**
 * Handed to AnimatedExpandLayout's restart block in place of headerOverride whenever its body
 * runs; lambda1171857487 below plays the same part for bodyOverride.
 */
@JvmField
val lambda1152672877: ComposableLambdaImpl =
    ComposableLambdaImpl(
        -1152672877,
        HttpClientModuleLambda1(25, 0.toByte()),
        false,
    )

@JvmField
val lambda1171857487: ComposableLambdaImpl =
    ComposableLambdaImpl(
        -1171857487,
        HttpClientModuleLambda1(26, 0.toByte()),
        false,
    )

private val lambda353169930: ComposableLambdaImpl =
    ComposableLambdaImpl(
        -353169930,
        HttpClientModuleLambda1(27, 0.toByte()),
        false,
    )

private val lambda426754508: ComposableLambdaImpl =
    ComposableLambdaImpl(
        -426754508,
        HttpClientModuleLambda1(28, 0.toByte()),
        false,
    )

private val lambda1683936851: ComposableLambdaImpl =
    ComposableLambdaImpl(
        1683936851,
        HttpClientModuleLambda1(29, 0.toByte()),
        false,
    )

/**
 * changed packs one 3-bit field per parameter, starting at bit 1 in parameter order: visible at
 * 0xE, onBack at 0x70, modifier at 0x380, and so on. Bit 0 is passed first to shouldExecute. A
 * field the caller leaves at zero is filled by asking the composer: 4 shifted into the field when
 * the value changed, 2 when it did not.
 */
fun AnimatedExpandLayout(
    visible: Boolean,
    onBack: () -> Unit,
    modifier: Modifier,
    header: ComposableLambdaImpl,
    body: ComposableLambdaImpl,
    headerOverride: Function2<*, *, *>,
    bodyOverride: Function2<*, *, *>,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startRestartGroup(1174403464)
    // visible is always compared, whatever the caller passed. onBack is compared by instance only
    // when its field is empty, so a caller that already knows its state avoids the check.
    val changed1: Int = changed or (if (composer.changed(visible)) 4 else 2) or (if ((changed and 0x30 == 0)) {
        val changedInstance: Int =
            if (composer.changedInstance(onBack)) {
                32
            } else {
                16
            }
        changedInstance
    } else {
        0
    })
    val changed2: Int = changed1 or (if ((changed and 0x180 == 0)) {
        val changed3: Int =
            if (composer.changed(modifier)) {
                256
            } else {
                128
            }
        changed3
    } else {
        0
    })
    // 0x1B0000 sets the fields of headerOverride (bits 16-18) and bodyOverride (bits 19-21) to 3.
    // Their low bits therefore always pass the skip test below, and neither value is ever
    // compared.
    val changed3: Int = changed2 or 0x1B0000
    val headerOverrideF: Function2<*, *, *>
    val bodyOverrideF: Function2<*, *, *>
    // The mask 0x92493 keeps bit 0 and the low bit of all seven fields. The body may be skipped
    // only when the result equals 599186 (0x92492): bit 0 clear and every low bit set. Example: an
    // unchanged visible puts 2 in bits 1-3, which sets the low bit; a changed visible puts 4
    // there, which clears it, so the body runs.
    if (composer.shouldExecute(
        changed3 and 1,
        changed3 and 0x92493 != 599186,
    )
    ) {
        // Each rememberedValue call reads the next slot of this group, so the two offset functions
        // live in two separate slots. Adding, removing or reordering remembered values here shifts
        // every later slot.
        var value: Any? = composer.rememberedValue()
        if (value === Composer.Empty) {
            value =
                BaseClientLambda5(3)
            composer.updateRememberedValue(value)
        }
        val enterTransition: EnterTransition =
            slideInVertically(initialOffsetY = value as Function1<Int?, Int>)
        var value2: Any? = composer.rememberedValue()
        if (value2 === Composer.Empty) {
            value2 =
                BaseClientLambda5(3)
            composer.updateRememberedValue(value2)
        }
        // visible's field is passed through via the 0xE mask, since visible is also the first
        // argument here.
        CrossfadeKt.AnimatedVisibility(
            visible,
            null,
            enterTransition,
            slideOutVertically(targetOffsetY = value2 as Function1<Int?, Int>),
            null,
            Expect_jvmKt.rememberComposableLambda(
                1309430880,
                InstanceTeaserLayoutLambda0(
                    modifier,
                    onBack,
                    body,
                    header,
                ),
                composer,
            ),
            composer,
            changed3 and 0xE or 0x30D80,
            18,
        )
        // Running the body swaps in the shared lambdas for the restart block. A skipped pass keeps
        // the overrides it received, so the restart block always carries the values chosen on this
        // pass.
        headerOverrideF = lambda1152672877
        bodyOverrideF = lambda1171857487
    } else {
        composer.skipToGroupEnd()
        headerOverrideF = headerOverride
        bodyOverrideF = bodyOverride
    }
    // A null result means no restart scope is kept. Otherwise the block reruns this function with
    // the same arguments and the caller's original changed value.
    val endRestartGroup: RecomposeScopeImpl? = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block =
            CardLambda0(
                visible,
                onBack,
                modifier,
                header,
                body,
                headerOverrideF,
                bodyOverrideF,
                changed,
            )
    }
}

/**
 * changed1 carries default bits: bit 2 set means the caller left modifier out, and Modifier is
 * used in its place. The change fields of changed follow parameter order, onBack at bits 1-3
 * through sidebar at bits 16-18.
 */
fun ExpandLayout(
    onBack: () -> Unit,
    header: ComposableLambdaImpl,
    modifier: Modifier,
    body: ComposableLambdaImpl,
    footer: ComposableLambdaImpl,
    sidebar: ComposableLambdaImpl,
    composer: ComposerImpl,
    changed: Int,
    changed1: Int,
) {
    var modifier2: Modifier = modifier
    val composer2: ComposerImpl = composer
    composer2.startRestartGroup(1667979660)
    // An onBack field the caller already filled is kept. Otherwise changedInstance chooses between
    // 4 (a different instance) and 2 (the same one).
    val changed2: Int = changed or (if ((changed and 6 == 0)) {
        val changedInstance: Int =
            if (composer2.changedInstance(onBack)) {
                4
            } else {
                2
            }
        changedInstance
    } else {
        changed
    }) or (if ((changed and 0x30 == 0)) {
        val changedInstance2: Int =
            if (composer2.changedInstance(header)) {
                32
            } else {
                16
            }
        changedInstance2
    } else {
        0
    })
    // A defaulted modifier gets 384 in its field, which is 3 in bits 7-9, without any comparison,
    // since the Modifier used in its place is a single object.
    val modifierDefault: Int = changed1 and 4
    var changed3: Int = changed2 or (if (modifierDefault != 0) {
        384
    } else {
        val changed4: Int =
            if (composer2.changed(modifier2)) {
                256
            } else {
                128
            }
        changed4
    })
    val changed5: Int = changed3 or (if ((changed and 0xC00 == 0)) {
        val changedInstance3: Int =
            if (composer2.changedInstance(body)) {
                2048
            } else {
                1024
            }
        changedInstance3
    } else {
        0
    })
    val changed6: Int = changed5 or (if ((changed and 0x6000 == 0)) {
        val changedInstance4: Int =
            if (composer2.changedInstance(footer)) {
                16384
            } else {
                8192
            }
        changedInstance4
    } else {
        0
    })
    val changed7: Int = changed6 or (if ((changed and 0x30000 == 0)) {
        val changedInstance5: Int =
            if (composer2.changedInstance(sidebar)) {
                131072
            } else {
                65536
            }
        changedInstance5
    } else {
        0
    })
    // 0x12493 keeps bit 0 and the low bits of the six fields for onBack, header, modifier, body,
    // footer and sidebar. The value 74898 (0x12492) means all six low bits are set and bit 0 is
    // clear.
    if (composer2.shouldExecute(changed7 and 1, changed7 and 0x12493 != 74898)) {
        // Defaults are resolved only in this branch, so a skipped pass keeps the caller's
        // modifier, and that is what reaches the restart block. In the call below, body goes in
        // the first position and header in the second, and the flags move with them. body's field
        // at bits 10-12, shifted right by 9, lands at bits 1-3. footer's field at 13-15, shifted
        // right by 6, lands at 7-9. modifier's field at 7-9, shifted left by 6, lands at 13-15.
        if (modifierDefault != 0) {
            modifier2 = Modifier
        }
        // Change flags remapped to the parameter order of ExpandLayoutContent
        ExpandLayoutContent(
            body,
            header,
            footer,
            sidebar,
            modifier2,
            composer2,
            changed7 shr 9 and 0xE or (changed7 and 0x70) or (changed7 shr 6 and 0x380) or (changed7 shr 6 and 0x1C00) or (changed7 shl 6 and 0xE000),
        )
        // The back callback is rebuilt only when onBack's field equals 4 (changed) or on the first
        // pass. Otherwise the remembered object is passed again.
        val shouldExecute: Boolean = changed7 and 0xE == 4
        var shouldExecute2: Any? = composer2.rememberedValue()
        if (shouldExecute || shouldExecute2 === Composer.Empty) {
            shouldExecute2 =
                HandshakeLambda0(5, onBack)
            composer2.updateRememberedValue(shouldExecute2)
        }
        DrawableUtils.BackHandler(
            false,
            shouldExecute2 as Function0<Unit>,
            composer2,
            0,
            1,
        )
    } else {
        composer2.skipToGroupEnd()
    }
    // The block keeps the resolved modifier2 but the original changed and changed1, so a rerun
    // repeats the same comparisons and default handling.
    val endRestartGroup: RecomposeScopeImpl? = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block =
            ExpandLayoutLambda(
                onBack,
                header,
                modifier2,
                body,
                footer,
                sidebar,
                changed,
                changed1,
            )
    }
}

/**
 * Keeps a Measurer2, a ConstraintLayoutScope, a ConstraintSetForInlineDsl over that scope and two
 * states across recompositions, and feeds them to MultiMeasureLayout. Its change fields run in
 * parameter order: header at bits 1-3, body at 4-6, footer at 7-9, sidebar at 10-12 and modifier
 * at 13-15.
 */
fun ExpandLayoutContent(
    header: ComposableLambdaImpl,
    body: ComposableLambdaImpl,
    footer: ComposableLambdaImpl,
    sidebar: ComposableLambdaImpl,
    modifier: Modifier,
    composer: ComposerImpl,
    changed: Int,
) {
    val composer2: ComposerImpl = composer
    composer2.startRestartGroup(-1393530775)
    val changed2: Int = changed or (if ((changed and 0x6 == 0)) {
        val changedInstance: Int =
            if (composer2.changedInstance(header)) {
                4
            } else {
                2
            }
        changedInstance
    } else {
        changed
    }) or (if ((changed and 0x30 == 0)) {
        val changedInstance2: Int =
            if (composer2.changedInstance(body)) {
                32
            } else {
                16
            }
        changedInstance2
    } else {
        0
    }) or (if ((changed and 0x180 == 0)) {
        val changedInstance3: Int =
            if (composer2.changedInstance(footer)) {
                256
            } else {
                128
            }
        changedInstance3
    } else {
        0
    }) or (if ((changed and 0xC00 == 0)) {
        val changedInstance4: Int =
            if (composer2.changedInstance(sidebar)) {
                2048
            } else {
                1024
            }
        changedInstance4
    } else {
        0
    }) or (if ((changed and 0x6000 == 0)) {
        val changed3: Int =
            if (composer2.changed(modifier)) {
                16384
            } else {
                8192
            }
        changed3
    } else {
        0
    })
    // 0x2493 keeps bit 0 and the low bits of the five fields. 9362 (0x2492) means all five low
    // bits are set and bit 0 is clear.
    if (composer2.shouldExecute(changed2 and 1, changed2 and 0x2493 != 9362)) {
        // The inner replace group is closed at once by the next end call. The outer one stays open
        // until the end call after MultiMeasureLayout, so the starts and ends must stay paired
        // when code moves.
        composer2.startReplaceGroup(-1003410150)
        composer2.startReplaceGroup(212064437)
        composer2.end(false)
        val obj: Density =
            composer2.consume(CompositionLocalsKt.LocalDensity) as Density
        var value: Any? = composer2.rememberedValue()
        if (value === Composer.Empty) {
            // Built only on the first pass, with the density read at that moment. Later passes
            // reuse the remembered instance.
            value = Measurer2(obj)
            composer2.updateRememberedValue(value)
        }
        val measurer2: Measurer2 = value as Measurer2
        var value2: Any? = composer2.rememberedValue()
        if (value2 === Composer.Empty) {
            value2 = ConstraintLayoutScope()
            composer2.updateRememberedValue(value2)
        }
        val constraintLayoutScope: ConstraintLayoutScope = value2 as ConstraintLayoutScope
        var value3: Any? = composer2.rememberedValue()
        if (value3 === Composer.Empty) {
            // A Boolean state that function0 below flips. Only the fact that it changes matters,
            // not its value.
            value3 =
                mutableStateOf(false)
            composer2.updateRememberedValue(value3)
        }
        val mutableState: MutableState<Boolean> = value3 as MutableState<Boolean>
        var value4: Any? = composer2.rememberedValue()
        if (value4 === Composer.Empty) {
            value4 = ConstraintSetForInlineDsl(constraintLayoutScope)
            composer2.updateRememberedValue(value4)
        }
        val constraintSetForInlineDsl: ConstraintSetForInlineDsl =
            value4 as ConstraintSetForInlineDsl
        var value5: Any? = composer2.rememberedValue()
        if (value5 === Composer.Empty) {
            // NeverEqualPolicy makes every write count as a change, so a state holding only Unit
            // can still signal. It is passed to the content lambda and read in measure.
            val contentTracker = ParcelableSnapshotMutableState(Unit, NeverEqualPolicy.INSTANCE)
            composer2.updateRememberedValue(contentTracker)
            value5 = contentTracker
        }
        val mutableState2: MutableState<Unit> = value5 as MutableState<Unit>
        // The measure policy is rebuilt when a different Measurer2 instance is remembered.
        // Otherwise the cached object is reused.
        val changed4: Boolean =
            composer2.changedInstance(measurer2) or composer2.changed(257)
        var value6: Any? = composer2.rememberedValue()
        if (changed4 || value6 === Composer.Empty) {
            value6 =
                object : MeasurePolicy {
                    override fun measure_3p2s80s(
                        scope: MeasureScope,
                        measurables: List<Measurable>,
                        constraints: Long,
                    ): MeasureResult {
                        // performMeasure fills this map with each measurable's placeable, and
                        // performLayout reads it back. Measurement must therefore run before the
                        // placement block, and both must use the same map.
                        val linkedHashMap = LinkedHashMap<Measurable, Placeable>()
                        // Reading the states ties this measurement to their changes
                        mutableState2.value
                        val layoutDirection: LayoutDirection = scope.layoutDirection
                        // The measured size comes back packed in one Long, width in the upper 32
                        // bits and height in the lower 32. Example: width 320 and height 180 give
                        // (320 shl 32) or 180, which the shifts below split back into 320 and 180.
                        val size: Long =
                            measurer2.performMeasure_DjhGOtQ(
                                constraints,
                                layoutDirection,
                                constraintSetForInlineDsl,
                                measurables,
                                linkedHashMap,
                            )
                        mutableState.value
                        // Placement is deferred into this block, which runs after measurement with
                        // the same measurables and map.
                        val placementBlock: (Placeable.PlacementScope) -> Unit = { placementScope ->
                            measurer2.performLayout(
                                placementScope,
                                measurables,
                                linkedHashMap,
                            )
                        }
                        return scope.layout(
                            (size shr 32).toInt(),
                            (size and 0xFFFFFFFFL).toInt(),
                            emptyMap(),
                            placementBlock,
                        )
                    }
                }
            composer2.updateRememberedValue(value6)
        }
        val measurePolicy: MeasurePolicy = value6 as MeasurePolicy
        var value7: Any? = composer2.rememberedValue()
        if (value7 === Composer.Empty) {
            // Flipping the Boolean gives a new value on every call, so the state always notifies
            // and measure reruns. Setting the same value again would not notify. knownDirty is set
            // on the constraint set for that next measure.
            value7 =
                {
                    mutableState.value = !mutableState.value
                    constraintSetForInlineDsl.knownDirty = true
                }
            composer2.updateRememberedValue(value7)
        }
        val function0: Function0<Unit> = value7 as Function0<Unit>
        val changedInstance5: Boolean = composer2.changedInstance(measurer2)
        var value8: Any? = composer2.rememberedValue()
        if (changedInstance5 || value8 === Composer.Empty) {
            // Stores measurer2 in the semantics under DesignInfoDataKey. The lambda is rebuilt
            // only when the Measurer2 instance changes.
            value8 =
                { semanticsConfiguration: SemanticsConfiguration ->
                    ToolingUtilsKt.DesignInfoDataKey.setValue(semanticsConfiguration, measurer2)
                }
            composer2.updateRememberedValue(value8)
        }
        // The content lambda receives the Unit state, the scope, function0 and the four slot
        // lambdas. The measure policy above sizes and places whatever that content emits.
        RulerKt.MultiMeasureLayout(
            SemanticsModifierKt.semantics(modifier, false, value8 as Function1<SemanticsPropertyReceiver, Unit>),
            Expect_jvmKt.rememberComposableLambda(
                1200550679,
                AnimatedContent6Lambda(
                    mutableState2,
                    constraintLayoutScope,
                    function0,
                    body,
                    header,
                    footer,
                    sidebar,
                ),
                composer2,
            ),
            measurePolicy,
            composer2,
            48,
        )
        composer2.end(false)
    } else {
        composer2.skipToGroupEnd()
    }
    // The block receives the arguments in this function's own order, together with the original
    // changed value.
    val endRestartGroup: RecomposeScopeImpl? = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block =
            MaterialThemeLambda3(
                header,
                body,
                footer,
                sidebar,
                modifier,
                changed,
            )
    }
}
