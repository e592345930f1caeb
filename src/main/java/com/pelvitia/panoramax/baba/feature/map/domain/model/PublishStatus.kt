package com.pelvitia.panoramax.baba.feature.map.domain.model

/**
 * Statut de publication d'une séquence.
 */
enum class PublishStatus {
    /**
     * Adding a constant breaks every exhaustive when over this enum.
     */
    NOT_SUBMITTED,
    WAITING,
    SENDING,
    PUBLISHED,
    FAILURE,
    WAITING_FOR_PROCESS,
}
