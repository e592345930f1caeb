/*
 * A sealed set of four instances, each a data class. Equality therefore compares the type and
 * isInUse, so the same instance with different flags is unequal.
 */
package com.pelvitia.panoramax.baba.lib.login.api.model

/**
 * A photo server instance the user can log in to.
 */
sealed class Instance {
    abstract val isInUse: Boolean

    data class Ign(override val isInUse: Boolean) : Instance()
    data class OsmFr(override val isInUse: Boolean) : Instance()
    data class Liswu(override val isInUse: Boolean) : Instance()
    data class Wales(override val isInUse: Boolean) : Instance()
}
