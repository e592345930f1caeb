/*
 * Immutable value pairing an author id with a name; equality compares both fields.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.model

data class AuthorDso(
    val id: String,
    val name: String,
)
