/*
 * Serializable user record read from account endpoint JSON.
 */
package com.pelvitia.panoramax.baba.lib.remote.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserDto(
    val id: String,
    val name: String,
    @SerialName("tos_accepted")
    val hasAcceptedTermsOfService: Boolean? = null
)
