/*
 * Decodes a link in two steps: the parsed JSON object is inspected first, then it is decoded by
 * the serializer of the subtype matching its "rel" string.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the link subtype from its "rel" field; a relation the app does not know decodes as
 * [GeoVisioLinkDto.Other] instead of failing the whole response.
 */
internal object GeoVisioLinkDtoSerializer : JsonContentPolymorphicSerializer<GeoVisioLinkDto>(GeoVisioLinkDto::class) {
    /**
     * Matching is exact and case-sensitive, so "Next" decodes as Other. A missing "rel" or a JSON
     * null one also gives Other, while an element that is not an object, or a rel that is an array
     * or an object, throws.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<GeoVisioLinkDto> =
        when (element.jsonObject["rel"]?.jsonPrimitive?.content) {
            "last" -> GeoVisioLinkDto.Last.serializer()
            "next" -> GeoVisioLinkDto.Next.serializer()
            "items" -> GeoVisioLinkDto.Items.serializer()
            "license" -> GeoVisioLinkDto.License.serializer()
            "root" -> GeoVisioLinkDto.Root.serializer()
            "parent" -> GeoVisioLinkDto.Parent.serializer()
            "prev" -> GeoVisioLinkDto.Prev.serializer()
            "related" -> GeoVisioLinkDto.Related.serializer()
            "child" -> GeoVisioLinkDto.Child.serializer()
            "collection" -> GeoVisioLinkDto.Collection.serializer()
            "first" -> GeoVisioLinkDto.First.serializer()
            "self" -> GeoVisioLinkDto.Self.serializer()
            "upload_set" -> GeoVisioLinkDto.UploadSet.serializer()
            "via" -> GeoVisioLinkDto.Via.serializer()
            else -> GeoVisioLinkDto.Other.serializer()
        }
}
