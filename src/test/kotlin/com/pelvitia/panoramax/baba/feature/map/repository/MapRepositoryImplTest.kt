/*
 * Checks the map repository against fakes of the APIs it is built from. Only the photo API has a
 * working fake. The map settings API is real, backed by a DataStore from the Robolectric
 * application context. Every other API is a proxy whose methods all throw with the method's name.
 * The first test covers reading one photo by sequence and id, including its neighbours. The second
 * covers the round trip of the layer and style choices through storage, an empty layer set
 * included.
 */
package com.pelvitia.panoramax.baba.feature.map.repository

import androidx.test.core.app.ApplicationProvider
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapLayer
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapStyle
import com.pelvitia.panoramax.baba.lib.login.api.api.LoginApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.AccountApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.PhotoApi
import com.pelvitia.panoramax.baba.lib.ssot.api.api.SequenceApi
import com.pelvitia.panoramax.baba.lib.ssot.api.model.LatLngDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoDso
import com.pelvitia.panoramax.baba.lib.ssot.api.model.PhotoWithNeighborsDso
import com.pelvitia.panoramax.baba.lib.ssot.impl.api.MapSettingsApiImpl
import com.pelvitia.panoramax.baba.lib.ssot.impl.datastore.MapSettingsDataStore
import com.pelvitia.panoramax.baba.lib.ssot.impl.di.mapSettingsDataStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.time.Instant

/** Members the test doesn't reach fail loudly. */
private inline fun <reified T> unused(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        error("unexpected call to ${method.name}")
    } as T

/**
 * Robolectric with a plain Application supplies the Android context the DataStore below needs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapRepositoryImplTest {
    /** Knows one photo, p2 of sequence s1, whatever the owner. */
    private class OnePhotoApi : PhotoApi by unused<PhotoApi>() {
        /**
         * Answers only for sequence s1 with item p2, given in that argument order, and ignores
         * isUserOwner. Any other pair gives a failed Result rather than a thrown exception.
         */
        override suspend fun getPhotoWithNeighbors(isUserOwner: Boolean, sequenceId: String, itemId: String) =
            if (sequenceId == "s1" && itemId == "p2") {
                Result.success(
                    PhotoWithNeighborsDso(
                        id = "p2", sequenceId = "s1", nextId = "p3", previousId = "p1",
                        uriHd = "http://instance.test/p2.jpg", uriThumb = "http://instance.test/p2-thumb.jpg",
                        is360 = true, location = LatLngDso(48.85, 2.35), direction = 90f,
                        createDate = Instant.parse("2025-06-01T10:02:00Z"),
                        publishStatus = PhotoDso.PublishStatusDso.PUBLISHED, author = null,
                    ),
                )
            } else {
                Result.failure(NoSuchElementException("$sequenceId/$itemId"))
            }
    }

    /**
     * A real settings API over a DataStore, so the second test reads back what was actually
     * written and not a value held in memory.
     */
    private val mapSettingsApi = MapSettingsApiImpl(
        MapSettingsDataStore(ApplicationProvider.getApplicationContext<android.content.Context>().mapSettingsDataStore),
    )

    /**
     * Only photoApi and mapSettingsApi can be used here; any call to the sequence, account or
     * login API ends in an IllegalStateException naming the method.
     */
    private val repository = MapRepositoryImpl(
        sequenceApi = unused<SequenceApi>(),
        photoApi = OnePhotoApi(),
        mapSettingsApi = mapSettingsApi,
        accountApi = unused<AccountApi>(),
        loginApi = unused<LoginApi>(),
    )

    @Test
    fun `a photo is asked by its sequence then its id and comes with its neighbours`() = runBlocking {
        // withNeighbors is false, yet the checks below expect previous and next ids, because the
        // fake returns them whatever is asked.
        val photo = repository.getPhoto(withNeighbors = false, photoId = "p2", sequenceId = "s1").getOrThrow()

        assertEquals("p2", photo.id)
        assertEquals("p1", photo.previousId)
        assertEquals("p3", photo.nextId)
        // photo.uri must come from the DTO's uriHd, not from uriThumb.
        assertEquals("http://instance.test/p2.jpg", photo.uri)
        // With the arguments swapped, the fake sees sequence p2 and item s1 and fails, so this
        // line catches ids handed to the API in the wrong order.
        assertTrue(repository.getPhoto(false, photoId = "s1", sequenceId = "p2").isFailure)
    }

    @Test
    fun `the chosen layers and style are stored and read back`() = runBlocking {
        repository.setLayersPanoramaxVisible(setOf(MapLayer.LOCAL, MapLayer.USER_INSTANCE))
        repository.setMapStyle(MapStyle.OPEN_TOPO_MAP)

        // first() reads the value stored at that moment, so these checks see the writes from the
        // two lines above.
        assertEquals(setOf(MapLayer.LOCAL, MapLayer.USER_INSTANCE), repository.observeLayersPanoramaxVisible().first())
        assertEquals(MapStyle.OPEN_TOPO_MAP, repository.observeMapStyle().first())

        // An empty set must be stored and read back as empty, not swapped for a default set of
        // layers.
        repository.setLayersPanoramaxVisible(emptySet())
        assertEquals(emptySet<MapLayer>(), repository.observeLayersPanoramaxVisible().first())
    }
}
