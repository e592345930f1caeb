package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * A missing "geovisio:status" decodes as READY and missing links as null.
 */
@Serializable
data class GeoVisioCollectionDto(
    val id: String,
    val title: String,
    @SerialName("geovisio:status") val status: GeoVisioStatusDto = GeoVisioStatusDto.READY,
    val created: Instant,
    val extent: GeoVisioExtentDto,
    val providers: List<GeoVisioProviderDto>,
    @SerialName("stats:items") val statsItems: GeoVisioStatsItemsDto,
    val links: List<GeoVisioLinkDto>? = null,
)
