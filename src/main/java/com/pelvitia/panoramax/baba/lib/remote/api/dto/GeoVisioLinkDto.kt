/*
 * Models the link objects of GeoVisio API responses as a sealed hierarchy, with one data class per
 * relation, and each subclass's @SerialName is the rel value it matches. Decoding goes through
 * GeoVisioLinkDtoSerializer rather than the generated sealed serializer, so how a rel picks a
 * subclass, and when Other is used, depends on that serializer. Most subclasses carry only an
 * href.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlin.time.Instant

// Links of the GeoVisio API, told apart by their "rel" field.
@Serializable(with = GeoVisioLinkDtoSerializer::class)
@JsonClassDiscriminator("rel")
sealed class GeoVisioLinkDto {
    @Serializable
    @SerialName("last")
    data class Last(val href: String) : GeoVisioLinkDto()

    /**
     * Next and Prev share one shape: href is required, while id falls back to null when the field
     * is absent.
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

    @Serializable
    @SerialName("root")
    data class Root(val href: String) : GeoVisioLinkDto()

    @Serializable
    @SerialName("parent")
    data class Parent(val href: String) : GeoVisioLinkDto()

    @Serializable
    @SerialName("prev")
    data class Prev(val href: String, val id: String? = null) : GeoVisioLinkDto()

    @Serializable
    @SerialName("related")
    data class Related(val href: String) : GeoVisioLinkDto()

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

    @Serializable
    @SerialName("self")
    data class Self(
        val href: String,
    ) : GeoVisioLinkDto()

    @Serializable
    @SerialName("upload_set")
    data class UploadSet(
        val href: String,
    ) : GeoVisioLinkDto()

    @Serializable
    @SerialName("via")
    data class Via(
        val href: String,
    ) : GeoVisioLinkDto()

    /**
     * Any other relation the server sends (xyz tiles, styles, previews...).
     */
    @Serializable
    data class Other(val rel: String? = null, val href: String? = null) : GeoVisioLinkDto()
}
