/*
 * Drives the UserLocation composable inside a real MapCompose under Robolectric. It checks that
 * simulated device fixes move the map's location component and that the GPS status reaches
 * MapViewModel. EmptyRepository feeds every use case the view model needs with empty or fixed
 * values, so only the location path carries data. The test grants location permissions and
 * switches GPS on before composing. It then alternates simulated fixes with idle(), so the main
 * looper delivers callbacks before each assertion, and ends by taking the activity through pause,
 * stop and destroy.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import android.os.Looper
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.test.core.app.ApplicationProvider
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapLayer
import com.pelvitia.panoramax.baba.feature.map.domain.model.MapStyle
import com.pelvitia.panoramax.baba.feature.map.domain.model.Photo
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
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapState
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Robolectric uses a plain Application here instead of the manifest's one, so the app's own
 * startup code does not run for this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserLocationTest {
    /** Nothing stored: no sequence, no photo. */
    private class EmptyRepository : MapRepository {
        /**
         * Every photo lookup fails with the requested id in the exception, so no photo can be
         * shown during the test.
         */
        override suspend fun getPhoto(withNeighbors: Boolean, photoId: String, sequenceId: String): Result<Photo> =
            Result.failure(NoSuchElementException(photoId))
        override fun observeSequences(): Flow<List<Sequence>> = MutableStateFlow(emptyList())
        override fun observeMapStyle(): Flow<MapStyle> = MutableStateFlow(MapStyle.LIBERTY)
        override suspend fun setMapStyle(mapStyle: MapStyle) = Unit
        override fun observeLayersPanoramaxVisible(): Flow<Set<MapLayer>> = MutableStateFlow(emptySet())
        override suspend fun setLayersPanoramaxVisible(mapLayers: Set<MapLayer>) = Unit
        override fun observeUserId(): Flow<String?> = MutableStateFlow(null)
        /**
         * The instance URL flow has a non-null type, so it carries a fixed address instead of an
         * empty value.
         */
        override fun observeUserInstanceUrl(): Flow<String> = MutableStateFlow("http://instance.test/")
    }

    @Test
    fun `the user's dot follows the device's location and the GPS status reaches the map`() {
        val application = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Both location permissions are granted before anything is composed, so they are already
        // in place when the composable first runs.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The GPS provider is switched on before composing; the later assertion expects gpsEnabled
        // to be true.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val repository = EmptyRepository()
        val viewModel = MapViewModel(
            ObserveSequencesUseCase(repository), GetPhotoUseCase(repository), ObserveMapStyleUseCase(repository),
            ObserveLayersPanoramaxVisibleUseCase(repository), ObserveUserIdUseCase(repository),
            ObserveUserInstanceUrlUseCase(repository), SetMapStyleUseCase(repository),
            SetLayersPanoramaxVisibleUseCase(repository),
        )
        // The MapState is created here and handed to MapCompose, so the test can later read the
        // map it holds through mapState.map.
        val mapState = MapState()
        // setup() takes the activity through create, start and resume, so the content set next is
        // composed on a resumed activity.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            val uiState by viewModel.uiState.collectAsState()
            MapCompose(mapState = mapState) {
                // The view model's own handlers are passed as method references, so tracking and
                // GPS changes reported by UserLocation land in uiState.
                UserLocation(uiState.isLocationTracking, viewModel::onCameraTrackingChanged, viewModel::onGpsEnabled)
            }
        }
        // Lets the first composition and the map's setup finish before any fix is simulated.
        idle()

        // The first fix: after idling, lastKnownLocation must match it within 1e-9 degrees on both
        // axes.
        shadowOf(locationManager).simulateLocation(location(48.85, 2.35))
        idle()
        // Both !! fail the test at once if the map is not ready yet or no location reached the
        // component.
        val dot = mapState.map!!.locationComponent.lastKnownLocation!!
        assertEquals(48.85, dot.latitude, 1e-9)
        assertEquals(2.35, dot.longitude, 1e-9)
        assertEquals(true, viewModel.uiState.value.gpsEnabled)

        // A second, different fix shows that the dot keeps following the device, not just taking
        // the first fix.
        shadowOf(locationManager).simulateLocation(location(48.86, 2.36))
        idle()
        assertEquals(48.86, mapState.map!!.locationComponent.lastKnownLocation!!.latitude, 1e-9)

        // Leaving the screen stops the location updates.
        controller.pause().stop().destroy()
        // Idling after destroy runs any teardown callbacks; the test then passes as long as
        // teardown throws nothing.
        idle()
    }

    /**
     * Builds a GPS fix with the given coordinates and 5 m accuracy; both the wall time and the
     * elapsed realtime come from the current clocks.
     */
    private fun location(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 5f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
    }

    /**
     * idleFor moves the main looper's clock forward two seconds and runs everything due in that
     * span, including delayed messages, not only those already queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}
