/*
 * Describes one remote feature decoded by kotlinx.serialization, grouping its id, assets,
 * geometry, properties and providers.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "geovisio:status" key decodes as READY, and a missing links key leaves links null.
 */
@Serializable
data class GeoVisioFeatureDto(
    val id: String,
    val assets: AssetsDto,
    val geometry: GeometryDto,
    @SerialName("geovisio:status") val status: GeoVisioStatusDto = GeoVisioStatusDto.READY,
    val properties: PropertiesDto,
    val providers: List<GeoVisioProviderDto>,
    val links: List<GeoVisioLinkDto>? = null
)
