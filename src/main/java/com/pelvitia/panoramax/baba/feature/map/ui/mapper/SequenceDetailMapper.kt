/*
 * Converts a domain sequence detail into its UI model. Each photo is mapped once, and the selected
 * photo is picked from that mapped list.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.mapper

import com.pelvitia.panoramax.baba.feature.map.domain.model.Photo
import com.pelvitia.panoramax.baba.feature.map.domain.model.SequenceDetail
import com.pelvitia.panoramax.baba.feature.map.ui.model.SequenceDetailUiModel
import kotlinx.collections.immutable.toImmutableList

/**
 * Requires at least one photo, because with an empty list first() throws NoSuchElementException.
 * The photos keep their domain order, and photoSelected is one of the entries in photos.
 */
internal fun SequenceDetail.toUiModel(photoIdSelected: String) =
    photos.map(Photo::toUiModel).toImmutableList().let { uiPhotos ->
        SequenceDetailUiModel(
            id = id,
            name = name,
            createDate = createDate,
            publishStatus = publishStatus.toDomain(),
            // Falls back to the first photo when the selected id is not in the sequence
            photoSelected = uiPhotos.firstOrNull { it.id == photoIdSelected } ?: uiPhotos.first(),
            photos = uiPhotos
        )
    }
