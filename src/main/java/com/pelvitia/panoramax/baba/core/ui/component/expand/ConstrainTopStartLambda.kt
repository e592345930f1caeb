/*
 * Constraint block that pins an element's top and start to those of its parent and sets no size.
 */
package com.pelvitia.panoramax.baba.core.ui.component.expand

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

object ConstrainTopStartLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
