/*
 * Holds what the map shows for one sequence: its metadata, the full photo list and the selected
 * photo.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.model

import com.pelvitia.panoramax.baba.core.ui.model.PublishStatusUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.Instant

/**
 * When built by SequenceDetail.toUiModel, photoSelected is always taken from photos.
 */
data class SequenceDetailUiModel(
    val id: String,
    val name: String,
    val createDate: Instant,
    val publishStatus: PublishStatusUiModel,
    val photoSelected: PhotoUiModel,
    val photos: ImmutableList<PhotoUiModel>
)
