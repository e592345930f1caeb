package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

// Subtypes are picked by the link's relation field
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@JsonClassDiscriminator("rel")
sealed class GeoVisioLinkDto {
    /**
     * Each SerialName must exactly match the JSON rel value, since that value selects the subtype.
     */
    @Serializable
    @SerialName("root")
    data class Root(val href: String) : GeoVisioLinkDto()

    @Serializable
    @SerialName("parent")
    data class Parent(val href: String) : GeoVisioLinkDto()

    /**
     * id defaults to null, so prev links without one still decode.
     */
    @Serializable
    @SerialName("prev")
    data class Prev(val href: String, val id: String? = null) : GeoVisioLinkDto()

    @Serializable
    @SerialName("related")
    data class Related(val href: String) : GeoVisioLinkDto()
}
