package com.pelvitia.panoramax.baba.feature.map.domain.model

/**
 * The pins of the sequence's photos that have a location.
 */
data class Sequence(
    val id: String,
    val photos: List<PinPhoto>,
)
