/*
 * Pairs an author's id with a display name, both non-null strings.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model

data class Author(val id: String, val name: String)
