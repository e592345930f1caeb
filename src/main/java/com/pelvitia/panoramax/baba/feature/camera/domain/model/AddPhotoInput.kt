/*
 * Input for adding one photo to a sequence, with its metadata.
 */
package com.pelvitia.panoramax.baba.feature.camera.domain.model

data class AddPhotoInput(
    val sequenceId: String,
    val uri: String,
    val metadata: Metadata
)
