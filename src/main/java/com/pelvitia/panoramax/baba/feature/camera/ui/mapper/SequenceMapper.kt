package com.pelvitia.panoramax.baba.feature.camera.ui.mapper

import com.pelvitia.panoramax.baba.feature.camera.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.camera.ui.model.SequenceUiModel

/**
 * Fields pass through as they are.
 */
fun Sequence.toUiModel() =
    SequenceUiModel(
        id = id,
        totalPhotos = totalPhotos,
        lastPhotoThumbUri = lastPhotoThumbUri,
        isUserOwner = isUserOwner,
    )
