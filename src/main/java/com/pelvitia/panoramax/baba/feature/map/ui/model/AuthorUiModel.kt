/*
 * Holds an author's id and name for the map UI.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.model

public data class AuthorUiModel(
   val id: String,
   val name: String
)
