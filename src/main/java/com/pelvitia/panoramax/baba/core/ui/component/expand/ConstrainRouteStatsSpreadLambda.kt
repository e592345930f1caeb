/*
 * Constraint block that fills the area after the given reference: top and bottom link to the
 * parent, start to the reference's end, and end to the parent's end. The "spread" width takes the
 * whole horizontal gap between the reference and the parent's end, so the element shrinks as the
 * reference grows. The height follows the rule in the comment below, and the block keeps no state
 * besides the reference.
 */
package com.pelvitia.panoramax.baba.core.ui.component.expand

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.DimensionDescription
import kotlin.Unit

class ConstrainRouteStatsSpreadLambda(
    private val routeStatsContentRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val parent: ConstrainedLayoutReference = constrainAs.parent
        constrainAs.top.linkTo(parent.top)
        constrainAs.start.linkTo(routeStatsContentRef.end)
        constrainAs.end.linkTo(parent.end)
        constrainAs.bottom.linkTo(parent.bottom)
        constrainAs.width =
            DimensionDescription(
                null,
                "spread",
            )
        // Wrap content, but never shorter than 110dp
        constrainAs.height =
            DimensionDescription(
                null,
                "preferWrap",
            ).apply {
                min.applicationContext = Dp(110f)
                min.defaults = null
            }
    }
}
