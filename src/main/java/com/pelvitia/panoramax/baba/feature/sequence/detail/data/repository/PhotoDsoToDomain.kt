/*
 * Converts a ssot-layer PhotoDso into the domain PhotoDetail, copying each field under the same
 * name.
 */
package com.pelvitia.panoramax.baba.feature.sequence.detail.data.repository

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.PhotoDetail
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso

/**
 * A null location stays null; otherwise only its latitude and longitude are carried into the
 * domain LatLng.
 */
internal fun PhotoDso.toDomain() =
    PhotoDetail(
        direction = direction,
        location = location?.let { LatLng(latitude = it.latitude, longitude = it.longitude) },
        id = id,
        uriHd = uriHd,
        uriThumb = uriThumb,
        createDate = createDate,
        is360 = is360,
        isFailedUpload = isFailedUpload,
    )
