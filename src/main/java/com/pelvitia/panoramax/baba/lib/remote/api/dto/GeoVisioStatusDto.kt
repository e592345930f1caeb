/*
 * Decodes the status string through each constant's SerialName, so the wire text and the constant
 * names are kept separate.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "geovisio:status" of a collection or an item; the order is the one the callers map by
 * ordinal (ready, broken, preparing, waiting for process, hidden).
 */
@Serializable
enum class GeoVisioStatusDto {
    @SerialName("ready") READY,
    @SerialName("broken") BROKEN,
    @SerialName("preparing") PREPARING,
    /**
     * Hyphens on the wire become underscores here.
     */
    @SerialName("waiting-for-process") WAITING_FOR_PROCESS,
    @SerialName("hidden") HIDDEN,
}
