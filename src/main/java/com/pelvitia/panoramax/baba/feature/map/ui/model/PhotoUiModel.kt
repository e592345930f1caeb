/*
 * Holds one photo for the map screen: ids, image uri, 360 flag, optional location and author,
 * creation time and publish status.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.model

import com.pelvitia.panoramax.baba.core.ui.model.PhotoPublishStatusUiModel
import com.pelvitia.panoramax.baba.feature.map.domain.model.LatLng

import kotlin.time.Instant

public data class PhotoUiModel(
   val id: String,
   val sequenceId: String,
   val isUserOwner: Boolean,
   val nextId: String?,
   val previousId: String?,
   val uri: String,
   val is360: Boolean,
   val location: LatLng?,
   val createDate: Instant,
   val author: AuthorUiModel?,
   val publishStatus: PhotoPublishStatusUiModel
)
