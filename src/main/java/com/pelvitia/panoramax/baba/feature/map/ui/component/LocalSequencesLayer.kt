/*
 * Draws each sequence kept on the device as its own map line of remembered points, marks one as
 * selected by comparing its id with the selected photo's sequence id, and turns a pin tap into the
 * photo id plus the id of the sequence the pin belongs to.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelvitia.panoramax.baba.feature.map.ui.mapper.toMapPointWithProperties
import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceUiModel
import com.pelvitia.panoramax.baba.lib.map.impl.component.sequence.MySequence
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The sequences stored on the device, one line of photo pins each; the selected photo's sequence
 * is drawn as selected. A tapped pin gives its photo id and its sequence id.
 */
@Composable
fun LocalSequencesLayer(
    sequences: ImmutableList<SequenceUiModel>,
    photoSelected: PhotoUiModel?,
    onPhotoClick: (photoId: String, sequenceId: String) -> Unit,
) {
    sequences.forEach { sequence ->
        val points = remember(sequence) {
            sequence.photos.map { it.toMapPointWithProperties() }.toImmutableList()
        }
        // A click id that is not a String is ignored.
        MySequence(
            id = sequence.id,
            points = points,
            selected = sequence.id == photoSelected?.sequenceId,
            onClick = { photoId -> (photoId as? String)?.let { onPhotoClick(it, sequence.id) } },
        )
    }
}
