/*
 * Serializable provider record: decoding fails without name, while a missing id becomes null.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GeoVisioProviderDto(
    val id: String? = null,
    val name: String,
)
