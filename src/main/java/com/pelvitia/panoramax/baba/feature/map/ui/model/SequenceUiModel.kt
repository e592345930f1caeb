/*
 * Groups a sequence id with its photo pins in an immutable list.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.model

import kotlinx.collections.immutable.ImmutableList

public data class SequenceUiModel(
   val id: String,
   val photos: ImmutableList<PinPhotoUiModel>
)
