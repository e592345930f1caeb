package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "self" is the discriminator value that decodes a link into this subtype.
 */
@Serializable
@SerialName("self")
data class Self(
    val href: String,
) : GeoVisioLinkDto()
