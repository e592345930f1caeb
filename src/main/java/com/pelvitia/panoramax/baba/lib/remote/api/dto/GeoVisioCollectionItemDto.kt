/*
 * Deserializes a page of features; absent links become null rather than failing.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeoVisioCollectionItemDto(
    val features : List<GeoVisioFeatureDto>,
    val links : List<GeoVisioLinkDto>? = null
)
