/*
 * Serializable input body holding a single title field for a collection.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeoVisioCollectionInputDto(
    val title: String,
)
