/*
 * The instances differ only by type, so equality compares both the kind of instance and its
 * isInUse flag.
 */
package com.pelvitia.panoramax.baba.feature.login.domain.model

/**
 * The four instances a user can log in to; exactly one of them is in use.
 * Sealed, so every `when` over an instance covers all four.
 */
sealed class Instance {
    abstract val isInUse: Boolean

    data class OsmFr(override val isInUse: Boolean) : Instance()
    data class Ign(override val isInUse: Boolean) : Instance()
    data class Liswu(override val isInUse: Boolean) : Instance()
    data class Wales(override val isInUse: Boolean) : Instance()
}
