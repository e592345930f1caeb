/*
 * One function object carries two behaviours, chosen by classId. Branch 0 shows
 * TermsOfServiceNotAcceptedCard. Any other value lays out a card body: a padded column holding a
 * title, a body text and a row with a decline button and an accept button. Both branches share the
 * same two callbacks. Layout nodes are opened with startReusableNode and must be closed by
 * end(true) in reverse order: the row first, then the column.
 */
package com.pelvitia.panoramax.baba.feature.settings.ui.component

import androidx.camera.core.`ImageAnalysis$$ExternalSyntheticLambda0`
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.room.TransactorKt
import com.pelvitia.panoramax.baba.R

/**
 * In the layout branch, callback1 runs on decline and callback2 on accept. Branch 0 passes them to
 * the card in the same order.
 */
class LoadedLambda12(
    private val callback1: () -> Unit,
    private val callback2: () -> Unit,
    // Selects which of the two merged lambdas runs
    private val classId: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The three arguments are cast to the types the chosen branch expects, so arguments of the
     * wrong kind throw ClassCastException before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (classId) {
            0 -> {
                // Branch 0 expects an AnimatedVisibilityScope as its first argument.
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as ComposerImpl
                val it = p3 as Int
                TermsOfServiceNotAcceptedCard(this@LoadedLambda12.callback1, this@LoadedLambda12.callback2, null, composer, 0x0, 0x4)
            }

            else -> {
                val columnScopeInstance = (p1 as ColumnScopeInstance)
                val composer = p2 as ComposerImpl
                val changed = (p3 as Int)
                // With changed = 0x10, both arguments are false and the body is skipped. 0x11 and
                // 0x00 both set the first argument, so the body runs.
                if (!composer.shouldExecute((changed and 0x11) != 0x10, (changed and 0x1))) {
                    // Skipping keeps what the previous composition emitted for this group, so none
                    // of the nodes below are touched.
                    composer.skipToGroupEnd()
                    return
                }
                // The same 12 dp value sets the column padding, the gap above the button row and
                // the space between the two buttons.
                val spacing = 12f
                val companion = Modifier.Companion
                val modifier1 = SpacerKt.padding_3ABfNKs(companion, spacing)
                // The column node starts here. Its measure policy, composition locals, key hash
                // and modifier are set before its children, and it stays open until the second
                // end(true) at the bottom.
                val measurePolicy1 = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0x0)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalScope()
                val factory1 = ComposeUiNode.Companion.Constructor
                val combinedModifier = AbsoluteAlignment.materializeModifier(composer, modifier1)
                composer.startReusableNode()
                // On first composition a new layout node is created. On later passes the existing
                // node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory1)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, measurePolicy1, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                // The key hash is written only when the node is new or the remembered value
                // differs, so an unchanged hash causes no update.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    `ImageAnalysis$$ExternalSyntheticLambda0`.m(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, combinedModifier, ComposeUiNode.Companion.SetModifier)
                // The title takes titleMedium from the current LocalTypography, so it follows the
                // theme's typography.
                TextKt.Text_Nvy7gAk(
                    TransactorKt.stringResource(R.string.terms_of_service_card_title, composer),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium,
                    composer, 0x0, 0x0, 0x1FFFE
                )
                // The body text passes no style, so it keeps the default text style rather than
                // titleMedium.
                TextKt.Text_Nvy7gAk(
                    TransactorKt.stringResource(R.string.terms_of_service_card_content, composer),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null,
                    composer, 0x0, 0x0, 0x3FFFE
                )
                // Only the top padding is given. The mask 13 (binary 1101) marks the first, third
                // and fourth padding values as defaults, which leaves a 12 dp gap between the body
                // text and the buttons.
                val modifier3 = SpacerKt.`padding_qDBjuR0$default`(companion, 0f, spacing, 0f, 0f, 13)
                // The row node opens here, nested inside the column, and uses the same
                // create-or-reuse steps as the column.
                val measurePolicy3 = RowKt.rowMeasurePolicy(Arrangement.spacedBy_0680j_4(spacing), Alignment.Companion.Top, composer, 0x6)
                val compositeKeyHash3 = composer.compositeKeyHashCode.hashCode()
                val localMap3 = composer.currentCompositionLocalScope()
                val combinedModifier3 = AbsoluteAlignment.materializeModifier(composer, modifier3)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory1)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(composer, measurePolicy3, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, localMap3, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash3) {
                    `ImageAnalysis$$ExternalSyntheticLambda0`.m(compositeKeyHash3, composer, compositeKeyHash3, ComposeUiNode.Companion.SetCompositeKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, combinedModifier3, ComposeUiNode.Companion.SetModifier)
                val callback1: () -> Unit = this@LoadedLambda12.callback1
                // A weight of 1 always passes this positive check. Both buttons have weight 1 and
                // fill on, so they split the row width left after the 12 dp gap. For example, in a
                // 300 dp row, 300 − 12 = 288, so each button is 144 dp wide.
                if (!(1.0f > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                val weight2 = LayoutWeightElement(1.0f, true)
                val lambda1376190073 = ComposableLambdaImpl(-1376190073, { _: Any?, composer2: ComposerImpl, _: Int ->
                    TextKt.Text_Nvy7gAk(
                        TransactorKt.stringResource(R.string.terms_of_service_not_accepted_decline, composer2),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null,
                        composer2, 0x0, 0x0, 0x3FFFE
                    )
                }, true)
                // The decline TextButton runs callback1 when pressed.
                CardKt.TextButton(callback1, weight2, false, null, null, null, lambda1376190073, composer, 0x30000000, 0x1FC)
                val callback2: () -> Unit = this@LoadedLambda12.callback2
                if (!(1.0f > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                val weight3 = LayoutWeightElement(1.0f, true)
                val lambda1447804044 = ComposableLambdaImpl(-1447804044, { _: Any?, composer3: ComposerImpl, _: Int ->
                    TextKt.Text_Nvy7gAk(
                        TransactorKt.stringResource(R.string.terms_of_service_not_accepted_accept, composer3),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null,
                        composer3, 0x0, 0x0, 0x3FFFE
                    )
                }, true)
                // The accept Button runs callback2 when pressed.
                CardKt.Button(callback2, weight3, false, null, null, null, null, lambda1447804044, composer, 0x30000000, 0x1FC)
                // The first end closes the row and the second closes the column. Dropping either
                // call, or reordering the node calls, leaves the node tree unbalanced.
                composer.end(true)
                composer.end(true)
            }
        }
    }
}
