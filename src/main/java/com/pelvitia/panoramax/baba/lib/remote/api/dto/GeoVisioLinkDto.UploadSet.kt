package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "upload_set" is the discriminator value that decodes a link into this subtype.
 */
@Serializable
@SerialName("upload_set")
data class UploadSet(
    val href: String,
) : GeoVisioLinkDto()
