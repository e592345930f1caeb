/*
 * Restart block that calls ContactHelpScreenContent again with the callbacks, modifier and flags
 * captured at construction. The flags argument it receives is ignored. changed goes through
 * AnchoredGroupPath.updateChangedFlags with bit 0 set, the bit the layouts in this package pass
 * first to shouldExecute, while changed1 is forwarded untouched.
 */
package com.pelvitia.panoramax.baba.core.ui.component.expand

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.pelvitia.panoramax.baba.feature.settings.ui.component.ContactHelpScreenContent
import kotlin.Unit

class ContactHelpScreenLambda(
    private val onBack: Function0<Unit>,
    private val onWhatIsVideoClick: Function0<Unit>,
    private val onTakePhotoClick: Function0<Unit>,
    private val onCoverageClick: Function0<Unit>,
    private val onPriorityClick: Function0<Unit>,
    private val modifier: Modifier,
    private val changed: Int,
    private val changed1: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(composer: ComposerImpl, flags: Int) {
        ContactHelpScreenContent(
            onBack,
            onWhatIsVideoClick,
            onTakePhotoClick,
            onCoverageClick,
            onPriorityClick,
            modifier,
            composer,
            AnchoredGroupPath.updateChangedFlags(changed or 1),
            changed1,
        )
    }
}
