package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

// Links of the GeoVisio API, told apart by their "rel" field.
@Serializable
@JsonClassDiscriminator("rel")
sealed class GeoVisioLinkDto {
    /**
     * The SerialName must match the "rel" value exactly to select this subclass.
     */
    @Serializable
    @SerialName("last")
    data class Last(val href: String) : GeoVisioLinkDto()

    /**
     * The id defaults to null, so a "next" link without an id still decodes.
     */
    @Serializable
    @SerialName("next")
    data class Next(val href: String, val id: String? = null) : GeoVisioLinkDto()

    @Serializable
    @SerialName("items")
    data class Items(val href: String) : GeoVisioLinkDto()

    @Serializable
    @SerialName("license")
    data class License(val href: String) : GeoVisioLinkDto()
}
