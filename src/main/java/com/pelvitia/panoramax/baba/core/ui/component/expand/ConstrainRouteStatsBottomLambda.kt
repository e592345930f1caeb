/*
 * Constraint block that sets an element's bottom on the top edge of the given reference and its
 * end on the parent's end. It sets no start, top or size, so only those two links place it.
 */
package com.pelvitia.panoramax.baba.core.ui.component.expand

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit

class ConstrainRouteStatsBottomLambda(
    private val routeStatsContentRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(routeStatsContentRef.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
