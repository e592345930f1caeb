/*
 * Renders the local sequences layer inside a real map view in a Robolectric activity, fed by
 * MapViewModel over a fixed repository. It then checks both the GeoJSON source the layer draws and
 * the path a tap takes back to the view model. The main looper is idled for a second of virtual
 * time after each change, so composition, style loading and camera moves can finish. The map's own
 * projection turns the pin's coordinates into screen pixels. A synthetic down/up touch on the
 * MapView makes the layer report the tap, and the content lambda passes it on to
 * onMarkerPhotoClick.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.pelvitia.panoramax.baba.feature.map.domain.model.LatLng
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapLayer
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.map.domain.model.Photo
import com.pelvitia.panoramax.baba.feature.map.domain.model.PinPhoto
import com.pelvitia.panoramax.baba.feature.map.domain.model.Sequence
import com.pelvitia.panoramax.baba.feature.map.domain.repository.MapRepository
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.GetPhotoUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveSequencesUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserIdUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.ObserveUserInstanceUrlUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetLayersPanoramaxVisibleUseCase
import com.pelvitia.panoramax.baba.feature.map.domain.usecase.SetMapStyleUseCase
import com.pelvitia.panoramax.baba.feature.map.ui.MapViewModel
import com.pelvitia.panoramax.baba.lib.map.impl.MapCompose
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapState
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.geometry.LatLng as MapLibreLatLng
import org.maplibre.android.maps.MapView
import org.maplibre.android.style.sources.GeoJsonSource
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.time.Instant

/**
 * Robolectric with a plain Application gives the activity, map view and main looper a real Android
 * setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalSequencesLayerTest {
    /** One local sequence of two photos; p1 can be read with its neighbour. */
    private class LocalRepository : MapRepository {
        /**
         * Only seq-1/p1 can be read. Its nextId p2 lets the test see that the neighbour came
         * through, and every other pair gives a failed Result.
         */
        override suspend fun getPhoto(withNeighbors: Boolean, photoId: String, sequenceId: String): Result<Photo> =
            if (sequenceId == "seq-1" && photoId == "p1") {
                Result.success(
                    Photo(
                        id = "p1", nextId = "p2", previousId = null, uri = "file:///photos/p1.jpg", is360 = false,
                        location = LatLng(48.85, 2.35), direction = 90f,
                        createDate = Instant.parse("2025-06-01T10:01:00Z"),
                        publishStatus = Photo.PublishStatus.NOT_SUBMITTED, author = null,
                    ),
                )
            } else {
                Result.failure(NoSuchElementException(photoId))
            }

        /**
         * One sequence of two pins: p1 at the point the test taps, and p2 0.01° further on in both
         * latitude and longitude.
         */
        override fun observeSequences(): Flow<List<Sequence>> = MutableStateFlow(
            listOf(Sequence("seq-1", listOf(PinPhoto("p1", 90f, LatLng(48.85, 2.35)), PinPhoto("p2", 95f, LatLng(48.86, 2.36))))),
        )
        override fun observeMapStyle(): Flow<MapStyle> = MutableStateFlow(MapStyle.LIBERTY)
        override suspend fun setMapStyle(mapStyle: MapStyle) = Unit
        /**
         * Only the LOCAL layer is visible, and no user is signed in.
         */
        override fun observeLayersPanoramaxVisible(): Flow<Set<MapLayer>> = MutableStateFlow(setOf(MapLayer.LOCAL))
        override suspend fun setLayersPanoramaxVisible(mapLayers: Set<MapLayer>) = Unit
        override fun observeUserId(): Flow<String?> = MutableStateFlow(null)
        override fun observeUserInstanceUrl(): Flow<String> = MutableStateFlow("http://instance.test/")
    }

    @Test
    fun `the local sequences are drawn as a layer and tapping a pin opens that photo`() {
        val repository = LocalRepository()
        val viewModel = MapViewModel(
            ObserveSequencesUseCase(repository), GetPhotoUseCase(repository), ObserveMapStyleUseCase(repository),
            ObserveLayersPanoramaxVisibleUseCase(repository), ObserveUserIdUseCase(repository),
            ObserveUserInstanceUrlUseCase(repository), SetMapStyleUseCase(repository),
            SetLayersPanoramaxVisibleUseCase(repository),
        )
        // Passed to MapCompose to reach the map after setup. Its map and style are only read after
        // idle() has let them load.
        val mapState = MapState()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Each new state recomposes the layer with the current sequences and selection.
            val uiState by viewModel.uiState.collectAsState()
            MapCompose(mapState = mapState) {
                // The layer calls back with (photoId, sequenceId), and the view model takes the
                // sequence first. The owner flag is fixed to true, which is why isUserOwner is
                // checked as true below.
                LocalSequencesLayer(uiState.sequences, uiState.photoSelected) { photoId, sequenceId ->
                    viewModel.onMarkerPhotoClick(true, sequenceId, photoId)
                }
            }
        }
        // Lets the map and its style load before they are read.
        idle()

        // !! fails the test if the map or its style is not ready yet.
        val style = mapState.map!!.style!!
        // One source per sequence, its id ending with the sequence id. querySourceFeatures(null)
        // returns its features with no filter.
        val pins = style.getSourceAs<GeoJsonSource>("photos_source_id_seq-1")!!.querySourceFeatures(null)
        // Features keep the order of the sequence's pins, and each carries its photo id as the
        // "id" property.
        assertEquals(listOf("p1", "p2"), pins.map { it.getStringProperty("id") })

        // Centres p1 at zoom 17, so its pin sits at a known screen spot with p2 away from it.
        mapState.moveCameraNewCenterZoom(MapPoint(48.85, 2.35), 17.0)
        idle()
        // Pixel position of p1 within the map view, the same coordinates the touch uses.
        val screen = mapState.map!!.projection.toScreenLocation(MapLibreLatLng(48.85, 2.35))
        // The touch goes to the MapView itself, found in the activity's view tree.
        tap(activity.window.decorView.findMapView()!!, screen.x, screen.y)
        idle()

        assertEquals("p1", viewModel.uiState.value.photoSelected?.id)
        assertEquals("p2", viewModel.uiState.value.photoSelected?.nextId)
        // true comes from the fixed flag in the content lambda, not from the repository.
        assertEquals(true, viewModel.uiState.value.photoSelected?.isUserOwner)
    }

    /**
     * A tap is a DOWN and an UP at the same point, sharing one down time, with the UP 50 ms later
     * and no meta state.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Searches depth first in child order and returns the first MapView, or null if the tree holds
     * none.
     */
    private fun View.findMapView(): MapView? = when (this) {
        is MapView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findMapView() }
        else -> null
    }

    /**
     * Moves the main looper's clock on by one second and runs every task due in that time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
