/*
 * Draws the top-bar action buttons for one photo in a RowScope. The delete button shows when
 * showDelete is set, the missing-location button when the model flags it, and the direction button
 * when showDirection is set. Nothing is drawn when the model is null.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel

class TopAppBarActionsLambda(
    val model: PhotoDetailUiModel?,
    val showDelete: Boolean,
    val onDelete: (String) -> Unit,
    val onMissingLocation: () -> Unit,
    val showDirection: Boolean,
    val onDirection: (
        originalPhotoId: String?,
        viewpointLon: Double?,
        viewpointLat: Double?,
    ) -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The mask 0x11 keeps bits 4 and 0. For changed = 16 the result is 16, so the first
        // argument is false and bit 0 is clear. For changed = 0 or 17 the first argument is true.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (model != null) {
                if (showDelete) {
                    // The click lambda reads model.id only when tapped. The id sent to onDelete
                    // therefore belongs to the model this instance was built with.
                    DeleteIconButton(
                        onClick = { onDelete(model.id) },
                        contentDescription = stringResource(
                            R.string.sequence_delete_photo_a11y,
                        ),
                    )
                }
                if (model.missingLocation) {
                    // The button gets a fixed 40 dp size, and onMissingLocation is passed on
                    // without wrapping.
                    MissingLocationIconButton(
                        modifier = Modifier.size(40.dp),
                        onClick = onMissingLocation,
                    )
                }
                if (showDirection) {
                    // The callback receives originalPhotoId, viewpointLon and viewpointLat as
                    // stored. Its parameter types allow any of the three to be null.
                    DirectionIconButton(
                        onClick = {
                            onDirection(
                                model.originalPhotoId,
                                model.viewpointLon,
                                model.viewpointLat,
                            )
                        },
                    )
                }
            }
        } else {
            // This branch runs when shouldExecute returns false. It leaves the buttons from the
            // previous run in place without running the body again.
            composer.skipToGroupEnd()
        }
            }
}
