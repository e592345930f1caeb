/*
 * Tests SequenceRemoteMediator with a fake catalog call and real in-memory Room DAOs for remote
 * keys and remote sequences. The fake serves c1, c2 and a next link when asked with no URL, and c3
 * alone for any URL, recording each URL it gets. One REFRESH and two APPENDs are run, then the
 * end-of-pagination flags, the requested URLs, the onFirstPage count, the stored order and a
 * derived thumbnail address are checked.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionsDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioExtentDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioLinkDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioStatsItemsDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioTemporalDto
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.SsotDatabase
import com.pelvitia.panoramax.baba.lib.ssot.impl.db.entity.RemoteSequenceEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.time.Instant

@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SequenceRemoteMediatorTest {
    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        SsotDatabase::class.java,
    ).build()
    /**
     * The paging state holds no pages, so the URL used by an append cannot come from here.
     */
    private val state = PagingState<Int, RemoteSequenceEntity>(emptyList(), null, PagingConfig(pageSize = 2), 0)
    private val requestedUrls = mutableListOf<String?>()
    /**
     * Raised by onFirstPage; expected to be 1 after one refresh and two appends.
     */
    private var firstPages = 0

    @After
    fun close() = database.close()

    /**
     * The interval start's day comes from the id's last character, with an open end. c1 gives
     * 2025-05-01 and c3 gives 2025-05-03, so this works for ids ending in 1 to 9.
     */
    private fun child(id: String) = GeoVisioLinkDto.Child(
        id = id,
        title = "sequence $id",
        href = "http://host/api/collections/$id",
        statsItems = GeoVisioStatsItemsDto(3),
        created = Instant.parse("2025-06-01T10:00:00Z"),
        extent = GeoVisioExtentDto(GeoVisioTemporalDto(listOf(listOf(Instant.parse("2025-05-0${id.last()}T08:00:00Z"), null)))),
    )

    private val mediator = SequenceRemoteMediator(
        getCatalogPaging = { _, _, url ->
            requestedUrls += url
            Result.success(
                if (url == null) {
                    // A null URL means the first page, which ends with a Next link to page2.
                    GeoVisioCollectionsDto(links = listOf(child("c1"), child("c2"), GeoVisioLinkDto.Next("http://host/page2")))
                } else {
                    // Any other URL gets a page without a Next link, which is the last page.
                    GeoVisioCollectionsDto(links = listOf(child("c3")))
                }
            )
        },
        getUserId = { "u1" },
        remoteKeyDao = database.remoteKeyDao(),
        remoteSequenceDao = database.remoteSequenceDao(),
        onFirstPage = { firstPages++ },
    )

    @Test
    fun `refresh stores the first page and append follows the next link to the end`() = runBlocking {
        val refresh = mediator.load(LoadType.REFRESH, state) as MediatorResult.Success
        assertFalse(refresh.endOfPaginationReached)
        val append = mediator.load(LoadType.APPEND, state) as MediatorResult.Success
        assertTrue(append.endOfPaginationReached)
        // Nothing is left to append once the last page had no next link.
        assertTrue((mediator.load(LoadType.APPEND, state) as MediatorResult.Success).endOfPaginationReached)

        // Only two requests were made. The third load returned end of pagination without asking
        // the catalog.
        assertEquals(listOf(null, "http://host/page2"), requestedUrls)
        assertEquals(1, firstPages)
        val stored = database.remoteSequenceDao().getAll()
        // The stored order c3, c2, c1 follows the start dates from latest to earliest.
        assertEquals(listOf("c3", "c2", "c1"), stored.map { it.id })
        assertEquals("http://host/api/collections/c1/thumb.jpg", stored.last().photoThumbUri)
    }
}
