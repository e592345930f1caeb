/*
 * Room DAO for the photo table. Flow queries re-emit whenever the table changes, while suspend
 * methods insert, delete, read once, or overwrite selected columns through partial update entities
 * matched on primary key.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdatePhotoDirectionEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdatePhotoLocationEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdatePhotoPublishStatusEntity
import kotlinx.coroutines.flow.Flow

@Dao
internal interface PhotoDao {
    @Query("SELECT * FROM photo")
    fun observePhotos(): Flow<List<PhotoEntity>>

    @Query("SELECT * FROM photo WHERE id = :photoId")
    fun observePhoto(photoId: String): Flow<PhotoEntity?>

    /**
     * ABORT makes a duplicate primary key throw instead of replacing the row; the returned Long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertPhoto(photoEntity: PhotoEntity): Long

    /**
     * Partial update: only the columns declared in the update entity are written, to the photo row
     * with the same primary key; if no row matches, nothing changes.
     */
    @Update(
        entity = PhotoEntity::class,
    )
    suspend fun updatePhotoLocation(updatePhotoLocationEntity: UpdatePhotoLocationEntity)

    @Update(
        entity = PhotoEntity::class,
    )
    suspend fun updatePhotoDirection(updatePhotoDirectionEntity: UpdatePhotoDirectionEntity)

    @Update(
        entity = PhotoEntity::class,
    )
    suspend fun updatePhotoPublishStatus(updatePhotoPublishStatusEntity: UpdatePhotoPublishStatusEntity)

    /**
     * An empty list matches no rows, so nothing is deleted.
     */
    @Query("DELETE FROM photo WHERE id IN (:photoIds)")
    suspend fun deletePhotos(photoIds: List<String>)

    /**
     * PHOTO still names the photo table because SQLite table names are case-insensitive.
     */
    @Query("SELECT * FROM PHOTO WHERE id = :photoId")
    suspend fun getPhoto(photoId: String): PhotoEntity?
}
