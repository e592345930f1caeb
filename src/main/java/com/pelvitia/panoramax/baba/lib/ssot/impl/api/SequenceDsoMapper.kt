/*
 * Maps device sequences and cached server sequences onto the one SequenceDso the lists show; both
 * are marked as the user's own and carry no author. A device sequence gets its thumbnail only if
 * the file exists: with fileDir "/f" and id "s1", the check is on "/f/sequences/thumb/s1.jpg". A
 * server sequence has no first or last photo thumbnails and counts no photos as missing a
 * location.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

import com.pelvitia.panoramax.baba.lib.ssot.api.model.SequenceDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteSequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceWithPhotoInfoEntity
import java.io.File

/**
 * A sequence of the device: its thumbnail is the file written when its first photo came, its date
 * the first photo's (the sequence's own while it has none).
 */
internal fun SequenceWithPhotoInfoEntity.toDso(fileDir: String): SequenceDso = SequenceDso(
    id = sequence.id,
    name = sequence.name,
    firstPhotoTakenAt = firstPhotoTakenAt ?: sequence.createDate,
    isUserOwner = true,
    author = null,
    photoThumbUri = File("$fileDir/sequences/thumb/${sequence.id}.jpg").takeIf { it.exists() }?.toURI()?.toString(),
    firstPhotoThumbUri = firstPhotoThumbUri,
    lastPhotoThumbUri = lastPhotoThumbUri,
    totalPhotos = totalPhotos,
    totalPhotosMissingLocation = totalPhotosMissingLocation,
    publishStatus = when (sequence.publishStatus) {
        // The when is exhaustive with no else, so a new SequenceEntity status must be mapped
        // before the code compiles.
        SequenceEntity.PublishStatus.NOT_SUBMITTED -> SequenceDso.PublishStatusDso.NotSubmitted
        SequenceEntity.PublishStatus.WAITING -> SequenceDso.PublishStatusDso.Waiting
        // Sending and Failure carry how many photos are already published, for example Sending(3)
        // once 3 are.
        SequenceEntity.PublishStatus.SENDING -> SequenceDso.PublishStatusDso.Sending(totalPhotosPublished)
        SequenceEntity.PublishStatus.PUBLISHED -> SequenceDso.PublishStatusDso.Published
        SequenceEntity.PublishStatus.FAILURE -> SequenceDso.PublishStatusDso.Failure(totalPhotosPublished)
        SequenceEntity.PublishStatus.WAITING_FOR_PROCESS -> SequenceDso.PublishStatusDso.WaitingForProcess
        SequenceEntity.PublishStatus.HIDDEN -> SequenceDso.PublishStatusDso.Hidden
        // A sequence being deleted on the server waits like one being sent.
        SequenceEntity.PublishStatus.DELETING -> SequenceDso.PublishStatusDso.Waiting
    },
)

/**
 * A sequence of the server, as the remote mediator stored it; ready, broken and preparing ones
 * count as published.
 */
internal fun RemoteSequenceEntity.toDso(): SequenceDso = SequenceDso(
    id = id,
    name = name,
    firstPhotoTakenAt = firstPhotoTakenAt,
    isUserOwner = true,
    author = null,
    photoThumbUri = photoThumbUri,
    firstPhotoThumbUri = null,
    lastPhotoThumbUri = null,
    totalPhotos = totalPhotos,
    totalPhotosMissingLocation = 0,
    publishStatus = when (visioStatus) {
        // Three server statuses collapse into Published, so callers cannot tell them apart.
        RemoteSequenceEntity.GeoVisioStatus.READY,
        RemoteSequenceEntity.GeoVisioStatus.BROKEN,
        RemoteSequenceEntity.GeoVisioStatus.PREPARING -> SequenceDso.PublishStatusDso.Published
        // The remaining two keep their own status, matching the device mapping of these states.
        RemoteSequenceEntity.GeoVisioStatus.WAITING_FOR_PROCESS -> SequenceDso.PublishStatusDso.WaitingForProcess
        RemoteSequenceEntity.GeoVisioStatus.HIDDEN -> SequenceDso.PublishStatusDso.Hidden
    },
)
