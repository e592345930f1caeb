/*
 * Restart block that calls ExpandLayout again with the captured arguments and ignores the flags it
 * receives. changed goes through AnchoredGroupPath.updateChangedFlags with bit 0 set, the bit
 * ExpandLayout passes first to shouldExecute. changed1 is forwarded as is, so a defaulted modifier
 * is again replaced by Modifier on the rerun.
 */
package com.pelvitia.panoramax.baba.core.ui.component.expand

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import kotlin.Unit

class ExpandLayoutLambda(
    private val onBack: Function0<Unit>,
    private val header: ComposableLambdaImpl,
    private val modifier: Modifier,
    private val body: ComposableLambdaImpl,
    private val footer: ComposableLambdaImpl,
    private val sidebar: ComposableLambdaImpl,
    private val changed: Int,
    private val changed1: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, flags: Int) {
        ExpandLayout(
            onBack = onBack,
            header = header,
            modifier = modifier,
            body = body,
            footer = footer,
            sidebar = sidebar,
            composer = composer,
            changed = AnchoredGroupPath.updateChangedFlags(changed or 1),
            changed1 = changed1,
        )
    }
}
