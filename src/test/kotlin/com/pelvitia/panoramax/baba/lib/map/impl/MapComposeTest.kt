/*
 * Robolectric test that renders MapCompose with one Symbol in a plain ComponentActivity and then
 * inspects the MapLibre style held by MapState. The layer, source and image ids are all built from
 * the symbol id "photo" with fixed prefixes. The position is Compose state read inside setContent,
 * so changing it recomposes Symbol, and the same source must then hold the new point. idle() runs
 * the main looper between steps so map setup and recomposition finish before each check.
 */
package com.pelvitia.panoramax.baba.lib.map.impl

import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import com.pelvitia.panoramax.baba.lib.map.impl.component.symbol.Symbol
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapPoint
import com.pelvitia.panoramax.baba.lib.map.impl.runtime.MapState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.android.style.layers.SymbolLayer
import org.maplibre.android.style.sources.GeoJsonSource
import org.maplibre.geojson.Point
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapComposeTest {

    @Test
    fun `a symbol is drawn from a GeoJSON source holding its point and follows a new point`() {
        val mapState = MapState()
        // Reading position.value inside the composition ties the Symbol to this state, so writing
        // a new value later causes a recomposition.
        val position = mutableStateOf(MapPoint(48.85, 2.35))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MapCompose(mapState = mapState) {
                Symbol(
                    id = "photo",
                    mapPoint = position.value,
                    bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
                    iconRotate = 90f,
                )
            }
        }
        idle()

        // Both the map and its style must exist after idling; !! fails the test otherwise.
        val style = mapState.map!!.style!!
        assertEquals(MapPoint(48.85, 2.35), style.symbolPoint())
        val layer = style.getLayerAs<SymbolLayer>("symbol_layer_id_photo")!!
        assertEquals("symbol_source_id_photo", layer.sourceId)
        assertEquals("symbol_image_id_photo", layer.getProperty("icon-image")!!.value)
        // The icon rotation passed as 90f must reach the layer unchanged.
        assertEquals(90f, layer.getProperty("icon-rotate")!!.value)
        assertNotNull(style.getImage("symbol_image_id_photo"))

        position.value = MapPoint(45.76, 4.83)
        idle()
        // The style object fetched before the change is queried again, and its source now yields
        // the new point.
        assertEquals(MapPoint(45.76, 4.83), style.symbolPoint())
    }

    /**
     * Reads back the point held by the symbol's GeoJSON source.
     */
    private fun org.maplibre.android.maps.Style.symbolPoint(): MapPoint {
        val point = getSourceAs<GeoJsonSource>("symbol_source_id_photo")!!
            .querySourceFeatures(null).single().geometry() as Point
        // GeoJSON points are stored as longitude then latitude, so each value is read by name and
        // placed into MapPoint in latitude, longitude order.
        return MapPoint(point.latitude(), point.longitude())
    }

    /**
     * Runs the queued main-looper tasks and moves Robolectric's clock forward by one second.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
