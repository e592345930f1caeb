/*
 * Constraint block that pins an element to its parent's bottom edge and links its start and end to
 * the parent's. The "spread" width then fills exactly the span between those two links.
 */
package com.pelvitia.panoramax.baba.core.ui.component.expand

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.DimensionDescription
import kotlin.Unit

object ConstrainBottomSpreadLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.width =
            DimensionDescription(
                null,
                "spread",
            )
    }
}
