package com.pelvitia.panoramax.baba.feature.map.domain.model

import kotlinx.datetime.Instant

/** Détail d'une séquence. */
data class SequenceDetail(
    val id: String,
    val name: String,
    val createDate: Instant,
    val publishStatus: PublishStatus,
    val photos: List<Photo>,
)
