/*
 * Bundles a sequence's fields with its photos; unless given, isUserOwner is true and author is
 * null.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

import kotlin.time.Instant

data class SequenceWithPhotosDso(
    val id: String,
    val name: String,
    val createDate: Instant,
    val publishStatus: SequenceDso.PublishStatusDso,
    val isUserOwner: Boolean = true,
    val author: String? = null,
    val photos: List<PhotoDso>,
)
