package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "via" is the discriminator value that decodes a link into this subtype.
 */
@Serializable
@SerialName("via")
data class Via(
    val href: String,
) : GeoVisioLinkDto()
