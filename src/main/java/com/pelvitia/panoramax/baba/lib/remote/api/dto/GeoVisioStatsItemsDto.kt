/*
 * Kotlinx-serializable record carrying a single required integer count, so decoding fails when it
 * is absent.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeoVisioStatsItemsDto(
    val count: Int,
)
