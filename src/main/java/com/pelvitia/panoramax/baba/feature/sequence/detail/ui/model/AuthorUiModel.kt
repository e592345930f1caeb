/*
 * Carries an author's id and name for the sequence detail UI.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model

data class AuthorUiModel(
    val id: String,
    val name: String,
)
