package com.pelvitia.panoramax.baba.feature.sequences.ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

/**
 * Pins the card thumbnail to the start of the card with a fixed width of 110dp,
 * stretched over the whole card height.
 */
object SequenceCardConstraints: (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.width = Dimension.value(110.dp)
        // Because of fillToConstraints, the top and bottom links set the height, so the thumbnail
        // is always exactly as tall as the card.
        constrainScope.height = Dimension.fillToConstraints
    }
}
