/*
 * Copies a domain Photo into a PhotoUiModel field by field, with createDate stored as date.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.mapper

import com.pelvitia.panoramax.baba.feature.map.domain.model.Photo
import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel

fun Photo.toUiModel() = PhotoUiModel(
    id = id,
    uriThumb = uriThumb,
    location = location,
    date = createDate
)
