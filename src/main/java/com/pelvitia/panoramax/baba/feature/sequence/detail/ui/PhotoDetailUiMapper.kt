/*
 * Copies each field of a domain PhotoDetail one to one into a PhotoDetailUiModel, with no renaming
 * or conversion, so the photo list can show domain photos directly.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.PhotoDetail
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel

internal fun PhotoDetail.toUiModel() = PhotoDetailUiModel(
    id = id,
    createDate = createDate,
    uriHd = uriHd,
    uriThumb = uriThumb,
    location = location,
    direction = direction,
    is360 = is360,
    isFailedUpload = isFailedUpload,
)
