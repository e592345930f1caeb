package com.pelvitia.panoramax.baba.feature.map.domain.model

/**
 * photos is mutable, so equals and hashCode change whenever the list is modified.
 */
internal data class Sequence(
    val id: String,
    val photos: ArrayList<Photo>,
)
