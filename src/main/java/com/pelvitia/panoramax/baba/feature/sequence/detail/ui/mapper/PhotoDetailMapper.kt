/*
 * Builds the UI model for one photo by copying eight PhotoDetail fields by name with no
 * conversion. A field added to either type must be added here by hand.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.PhotoDetail
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.PhotoDetailUiModel

internal fun PhotoDetail.toUiModel(): PhotoDetailUiModel =
    PhotoDetailUiModel(
        id = id,
        createDate = createDate,
        uriHd = uriHd,
        uriThumb = uriThumb,
        location = location,
        direction = direction,
        is360 = is360,
        isFailedUpload = isFailedUpload,
    )
