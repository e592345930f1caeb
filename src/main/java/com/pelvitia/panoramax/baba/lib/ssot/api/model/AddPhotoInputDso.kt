/*
 * Groups a sequence id, a URI string and metadata into one immutable value.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

data class AddPhotoInputDso(
    val sequenceId: String,
    val uri: String,
    val metadata: MetadataDso,
)
