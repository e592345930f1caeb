/*
 * Builds the UI model of the selected photo from the domain photo. It copies the photo's fields,
 * maps its author and publish status, and adds the sequence id and owner flag given by the caller.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.mapper

import com.pelvitia.panoramax.baba.core.ui.model.PhotoPublishStatusUiModel
import com.pelvitia.panoramax.baba.feature.map.domain.model.Author
import com.pelvitia.panoramax.baba.feature.map.domain.model.Photo
import com.pelvitia.panoramax.baba.feature.map.ui.model.AuthorUiModel
import com.pelvitia.panoramax.baba.feature.map.ui.model.PhotoUiModel

/**
 * The photo shown in the viewer; the sequence and the owner come from the marker that was tapped.
 */
internal fun Photo.toUiModel(sequenceId: String, isUserOwner: Boolean) = PhotoUiModel(
    id = id,
    sequenceId = sequenceId,
    isUserOwner = isUserOwner,
    nextId = nextId,
    previousId = previousId,
    uri = uri,
    is360 = is360,
    location = location,
    createDate = createDate,
    author = author?.toUiModel(),
    publishStatus = when (publishStatus) {
        // Each domain status maps to its namesake. The when is exhaustive, so a new status fails
        // to compile until it is mapped.
        Photo.PublishStatus.NOT_SUBMITTED -> PhotoPublishStatusUiModel.NOT_SUBMITTED
        Photo.PublishStatus.PUBLISHED -> PhotoPublishStatusUiModel.PUBLISHED
        Photo.PublishStatus.FAILURE -> PhotoPublishStatusUiModel.FAILURE
    },
)

private fun Author.toUiModel() = AuthorUiModel(id = id, name = name)
