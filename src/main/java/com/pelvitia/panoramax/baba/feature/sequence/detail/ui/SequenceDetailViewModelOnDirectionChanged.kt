/*
 * Forwards a photo id and its new direction unchanged to the direction-update use case.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

internal suspend fun SequenceDetailViewModel.onDirectionChanged(
    photoId: String,
    direction: Float,
) {
    updatePhotoDirection.invoke(
        photoId,
        direction,
    )
}
