/*
 * Holds the logged-in user's name and whether the terms still need showing.
 */
package com.pelvitia.panoramax.baba.feature.settings.domain.model

data class User(
    val name: String,
    val showTermsOfService: Boolean
)
