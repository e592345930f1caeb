/*
 * Room DAO for sequence rows, each read together with its photos as SequenceWithPhotoEntity. The
 * observe methods return Flows that re-emit when the data changes, and the get methods read once.
 * Inserts and partial updates go through SequenceEntity, and ordering by create_time DESC puts the
 * newest sequence first.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceWithPhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequenceCollectionIdEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequencePublishStatusEntity
import kotlinx.coroutines.flow.Flow

@Dao
internal interface SequenceDao {
    @Query("SELECT * FROM sequence")
    fun observeSequences(): Flow<List<SequenceWithPhotoEntity>>

    /**
     * Emits the newest sequence by create_time, or null while the table is empty.
     */
    @Query("SELECT * FROM sequence ORDER BY create_time DESC LIMIT 1")
    fun observeLastSequence(): Flow<SequenceWithPhotoEntity?>

    /**
     * A duplicate primary key throws because of ABORT; the returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertSequence(sequenceEntity: SequenceEntity): Long

    /**
     * Writes only the columns declared in UpdateSequenceCollectionIdEntity to the row with the
     * matching primary key.
     */
    @Update(
        entity = SequenceEntity::class,
    )
    suspend fun updateSequenceCollectionId(updateSequenceCollectionIdEntity: UpdateSequenceCollectionIdEntity)

    @Update(
        entity = SequenceEntity::class,
    )
    suspend fun updateSequencePublishStatus(updateSequencePublishStatusEntity: UpdateSequencePublishStatusEntity)

    @Update(
        entity = SequenceEntity::class,
    )
    /**
     * Batch form where each list element updates its own row; an empty list changes nothing.
     */
    suspend fun updateSequencesPublishStatus(updateSequencePublishStatusEntity: List<UpdateSequencePublishStatusEntity>)

    @Query("DELETE FROM sequence WHERE id = :sequenceId")
    suspend fun deleteSequence(sequenceId: String)

    @Query("SELECT * FROM sequence ORDER BY create_time DESC")
    suspend fun getSequences(): List<SequenceWithPhotoEntity>

    /**
     * Same newest-first order as the unfiltered query, but only sequences whose status equals
     * publishStatus.
     */
    @Query("SELECT * FROM sequence WHERE publish_status = :publishStatus ORDER BY create_time DESC")
    suspend fun getSequences(publishStatus: SequenceEntity.PublishStatus): List<SequenceWithPhotoEntity>

    @Query("SELECT * FROM sequence WHERE id = :sequenceId")
    suspend fun getSequence(sequenceId: String): SequenceWithPhotoEntity?

    @Query("SELECT * FROM sequence WHERE id = :sequenceId")
    fun observeSequence(sequenceId: String): Flow<SequenceWithPhotoEntity?>

    /**
     * One-shot read of the same newest row that observeLastSequence emits.
     */
    @Query("SELECT * FROM sequence ORDER BY create_time DESC LIMIT 1")
    suspend fun getLastSequence(): SequenceWithPhotoEntity?
}
