/*
 * Converts a camera-domain photo input into the storage-layer DSO, copying sequence id and URI and
 * mapping nested metadata.
 */
package com.pelvitia.panoramax.baba.feature.camera.data.mapper

import com.pelvitia.panoramax.baba.feature.camera.domain.model.AddPhotoInput
import com.pelvitia.panoramax.baba.feature.camera.domain.model.Metadata
import com.pelvitia.panoramax.baba.lib.ssot.api.model.AddPhotoInputDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.MetadataDso

fun AddPhotoInput.toDso() = AddPhotoInputDso(
    sequenceId = sequenceId,
    uri = uri,
    metadata = metadata.toDso(),
)

/**
 * Private, so only toDso above uses it; userHeading is passed positionally.
 */
private fun Metadata.toDso() = MetadataDso(
    userHeading
)
