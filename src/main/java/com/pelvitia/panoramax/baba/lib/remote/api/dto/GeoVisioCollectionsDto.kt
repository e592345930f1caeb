/*
 * Deserializes a collections response; a missing title or links field decodes as null.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeoVisioCollectionsDto(
    val title : String? = null,
    val links : List<GeoVisioLinkDto>? = null
)
