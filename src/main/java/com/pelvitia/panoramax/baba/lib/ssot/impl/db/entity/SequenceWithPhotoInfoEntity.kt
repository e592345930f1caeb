/*
 * Holds one query result row: a sequence's columns plus aggregate columns matched by property
 * name, so the query must alias them as totalPhotos, firstPhotoThumbUri and so on; only the counts
 * are non-null.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import kotlin.time.Instant

internal data class SequenceWithPhotoInfoEntity(

    @Embedded
    val sequence: SequenceEntity,

    @ColumnInfo
    val totalPhotos: Int,

    @ColumnInfo
    val totalPhotosPublished: Int,

    @ColumnInfo
    val totalPhotosMissingLocation: Int,

    @ColumnInfo
    val firstPhotoTakenAt: Instant?,

    @ColumnInfo
    val firstPhotoThumbUri: String?,

    @ColumnInfo
    val lastPhotoThumbUri: String?

)
