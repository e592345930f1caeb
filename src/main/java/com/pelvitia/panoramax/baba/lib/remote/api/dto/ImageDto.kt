/*
 * Serializable image link with its description; decoding fails if either key is missing.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageDto(
    val description: String,
    val href: String
)
