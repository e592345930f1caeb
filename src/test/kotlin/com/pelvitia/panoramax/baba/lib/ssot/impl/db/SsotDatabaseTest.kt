/*
 * Robolectric tests of the Room SsotDatabase. The first test writes one sequence with three photos
 * through the DAOs into an in-memory database. It then checks the sequence-with-photos relation,
 * the per-sequence counts, the neighbour lookup, and that deleting the sequence also deletes its
 * photos. The second test starts only databaseModule through Koin and checks that the DAO it hands
 * out writes into the same database that Koin's SsotDatabase reads.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.dao.SequenceDao_Impl
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.PhotoEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.di.databaseModule
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.SequenceEntity
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.UpdateSequenceUploadSetIdEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.time.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SsotDatabaseTest {
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        SsotDatabase::class.java,
    ).build()

    @After
    fun close() = database.close()

    /**
     * minute is spliced into the time as a single digit, so only 0 to 9 give a parsable time; 3
     * gives 10:03:00Z. A null latitude also makes the longitude null, which marks the photo as
     * having no location.
     */
    private fun photo(id: String, minute: Int, latitude: Double?) = PhotoEntity(
        id = id,
        sequenceId = "s1",
        uri = "file:///photos/$id.jpg",
        latitude = latitude,
        longitude = latitude?.let { 2.35 },
        direction = 90f,
        createDate = Instant.parse("2025-06-01T10:0$minute:00Z"),
        publishStatus = PhotoEntity.PublishStatus.NOT_SUBMITTED,
    )

    @Test
    fun `a sequence and its photos are written and read back through the DAOs`() = runBlocking {
        val sequenceDao = database.sequenceDao()
        val photoDao = database.photoDao()
        sequenceDao.insertSequence(
            SequenceEntity("s1", null, "walk", Instant.parse("2025-06-01T10:00:00Z"), SequenceEntity.PublishStatus.NOT_SUBMITTED)
        )
        // p2 is the only photo without a location.
        photoDao.insertPhotos(listOf(photo("p1", 1, 48.85), photo("p2", 2, null), photo("p3", 3, 48.86)))
        // The upload set id is set after the insert, and the relation read below must show it.
        sequenceDao.updateSequenceUploadSetId(UpdateSequenceUploadSetIdEntity("s1", "upload-1"))

        val withPhotos = sequenceDao.getSequenceWithPhotos("s1")!!
        assertEquals("upload-1", withPhotos.sequence.uploadSetId)
        // The ids are sorted before comparing, so the order the relation returns does not matter.
        assertEquals(listOf("p1", "p2", "p3"), withPhotos.photos.map { it.id }.sorted())

        val info = sequenceDao.getAll().single()
        assertEquals(3, info.totalPhotos)
        // There are 3 photos and 1 without a location, which is p2.
        assertEquals(1, info.totalPhotosMissingLocation)

        val middle = photoDao.getPhotoWithNeighbors("s1", "p2")!!
        assertEquals("p1", middle.previousPhotoId)
        // The ids and create times of p1, p2 and p3 run in the same order, and p2 sits between the
        // other two.
        assertEquals("p3", middle.nextPhotoId)

        // Deleting the sequence deletes its photos through the foreign key.
        sequenceDao.deleteSequence("s1")
        assertFalse(sequenceDao.exists("s1"))
        assertNull(photoDao.getPhoto("p1"))
    }

    @Test
    fun `the app's Koin graph opens the database file and hands out its DAOs`() = runBlocking {
        val koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(databaseModule)
        }.koin
        try {
            // The generated DAO class is asked for directly, the way the module exposes it.
            val sequenceDao = koin.get<SequenceDao_Impl>()
            sequenceDao.insertSequence(
                SequenceEntity("s2", null, "ride", Instant.parse("2025-06-02T10:00:00Z"), SequenceEntity.PublishStatus.NOT_SUBMITTED)
            )
            // The name is read through SsotDatabase's own DAO, which shows both come from the same
            // database.
            assertEquals("ride", koin.get<SsotDatabase>().sequenceDao().querySequence("s2")?.name)
            // The database is closed before stopKoin.
            koin.get<SsotDatabase>().close()
        } finally {
            stopKoin()
        }
    }
}
