package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class GeoVisioLinkDto {
    /**
     * A child link without "geovisio:status" decodes as READY.
     */
    @Serializable
    @SerialName("child")
    data class Child(
        val id: String,
        val title: String,
        val href: String,
        @SerialName("stats:items") val statsItems: GeoVisioStatsItemsDto,
        @SerialName("geovisio:status") val status: GeoVisioStatusDto = GeoVisioStatusDto.READY,
        val created: Instant,
        val extent: GeoVisioExtentDto,
    ) : GeoVisioLinkDto()

    @Serializable
    @SerialName("collection")
    data class Collection(val href: String) : GeoVisioLinkDto()

    @Serializable
    @SerialName("first")
    data class First(val href: String) : GeoVisioLinkDto()
}
