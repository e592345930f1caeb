/*
 * Places a photo sequence on the map as a composition node managed by MapApplier. The composable
 * loads both photo bitmaps and builds a MySequenceNode from the applier's map with its id, points,
 * selection and z-index. On later recompositions, the update block pushes changed points,
 * selection and z-index into that same node.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.component.sequence

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.ComposeNode
import androidx.compose.ui.tooling.preview.Preview

import com.pelvitia.panoramax.baba.lib.map.impl.MapCompose
import com.pelvitia.panoramax.baba.lib.map.impl.R
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPointWithProperties
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapApplier
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.move
import com.pelvitia.panoramax.baba.lib.map.impl.util.res.bitmapResource

import kotlinx.collections.immutable.ImmutableList

@Composable
fun MySequence(
    id: String,
    points: ImmutableList<MapPointWithProperties>,
    selected: Boolean = false,
    zIndex: Int? = null,
    onClick: ((Any?) -> Unit)? = null,
) {
    // The cast throws if this composable runs in a composition whose applier is not a MapApplier.
    val applier = currentComposer.applier as MapApplier
    val photoDeselected = bitmapResource(id = R.drawable.ic_photo_deselected)
    val photoSelected = bitmapResource(id = R.drawable.ic_photo_selected)

    ComposeNode<MySequenceNode, MapApplier>(
        factory = remember(
            applier,
            id,
            points,
            selected,
            photoSelected,
            photoDeselected,
            zIndex,
            onClick,
        ) {
            {
                MySequenceNode(
                    applier.map,
                    id,
                    points,
                    selected,
                    null,
                    photoSelected,
                    photoDeselected,
                    zIndex,
                    onClick,
                )
            }
        },
        update = {
            set(zIndex) {
                // A z-index change also hands the node to applier.move, while points and selected
                // changes only update the node itself.
                setZIndex(it)
                applier.move(this)
            }
            set(points) {
                updatePoints(it)
            }
            set(selected) {
                updateSelected(it)
            }
        },
    )
}

/**
 * The preview renders an empty MapCompose with no sequence inside it.
 */
@Preview
@Composable
private fun MySequencePreview() {
    MapCompose {
    }
}
