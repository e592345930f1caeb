/*
 * Builds a PinPhotoUiModel from a domain PinPhoto; the sequence id is passed in by the caller, not
 * read from the pin.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.mapper

import com.pelvitia.panoramax.baba.feature.map.domain.model.PinPhoto
import com.pelvitia.panoramax.baba.feature.map.ui.model.PinPhotoUiModel

fun PinPhoto.toUiModel(sequenceId: String): PinPhotoUiModel = PinPhotoUiModel(
    id = id,
    sequenceId = sequenceId,
    direction = direction,
    location = location
)
