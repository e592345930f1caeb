package com.pelvitia.panoramax.baba.feature.sequence.detail.ui.mapper

import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.PhotoDetail
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.PublishStatus
import com.pelvitia.panoramax.baba.feature.sequence.detail.domain.model.SequenceDetail
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.model.SequenceDetailUiModel

import kotlinx.collections.immutable.toImmutableList

internal fun SequenceDetail.toUiModel(): SequenceDetailUiModel =
    SequenceDetailUiModel(
        id = id,
        name = name,
        createDate = createDate,
        publishStatus = publishStatus.toUiModel(),
        photos = photos.map(PhotoDetail::toUiModel).toImmutableList(),
        canBeDeleted = publishStatus == PublishStatus.NOT_SUBMITTED || publishStatus == PublishStatus.FAILURE
    )
