/*
 * Value holder pairing an id with a name; data class equality compares both fields.
 */
package com.pelvitia.panoramax.baba.feature.map.domain.model

data class Author(
    val id: String,
    val name: String,
)
