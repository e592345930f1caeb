/*
 * Decodes a collection JSON shaped like a server reply into GeoVisioCollectionDto and checks
 * several fields. geovisio:status maps to an enum constant, an open-ended temporal interval keeps
 * its start, and the stats count is read. Each link's rel chooses its subtype: self becomes Self,
 * next becomes Next, and an unknown rel becomes Other.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Instant

class GeoVisioCollectionDtoTest {
    // The app's client decodes with ignoreUnknownKeys (api/BaseClient.kt).
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun `a collection as the server sends it decodes, unknown link relations included`() {
        // The second provider has only a name, so decoding succeeds only if roles and id may be
        // absent. The next link also carries an id, which the DTO keeps.
        val body = """
            {
              "type": "Collection", "stac_version": "1.0.0",
              "id": "c1", "title": "Along the canal",
              "created": "2025-06-01T10:00:00Z",
              "geovisio:status": "waiting-for-process",
              "extent": {
                "spatial": {"bbox": [[2.3, 48.8, 2.4, 48.9]]},
                "temporal": {"interval": [["2025-05-31T08:00:00Z", null]]}
              },
              "providers": [{"name": "alice", "roles": ["producer"], "id": "u1"}, {"name": "bob"}],
              "stats:items": {"count": 12},
              "links": [
                {"rel": "self", "type": "application/json", "href": "http://host/api/collections/c1"},
                {"rel": "xyz", "type": "application/vnd.mapbox-vector-tile", "href": "http://host/api/collections/c1/tiles/{z}/{x}/{y}.mvt"},
                {"rel": "next", "href": "http://host/api/collections/c1/items?limit=10&start=x", "id": "i11"}
              ]
            }
        """.trimIndent()

        val dto = json.decodeFromString(GeoVisioCollectionDto.serializer(), body)

        assertEquals(GeoVisioStatusDto.WAITING_FOR_PROCESS, dto.status)
        // The interval's end is null; the first element of the first pair is the start.
        assertEquals(Instant.parse("2025-05-31T08:00:00Z"), dto.extent.temporal.interval.first().first())
        assertEquals("u1", dto.providers.first().id)
        assertEquals(12, dto.statsItems.count)
        val links = dto.links!!
        assertEquals("http://host/api/collections/c1", (links[0] as GeoVisioLinkDto.Self).href)
        // The link with rel xyz is not one the DTO knows, and it decodes as Other instead of
        // failing.
        assertTrue(links[1] is GeoVisioLinkDto.Other)
        assertEquals("i11", (links[2] as GeoVisioLinkDto.Next).id)
    }
}
