/*
 * Mirrors the domain Instance one to one, so the screens can hold instances without depending on
 * the domain types.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.model

/**
 * An instance as the login screens show it. Sealed, so every `when` covers the four instances.
 */
sealed class InstanceUiModel {
    abstract val isInUse: Boolean

    data class OsmFr(override val isInUse: Boolean) : InstanceUiModel()
    data class Ign(override val isInUse: Boolean) : InstanceUiModel()
    data class Liswu(override val isInUse: Boolean) : InstanceUiModel()
    data class Wales(override val isInUse: Boolean) : InstanceUiModel()
}
