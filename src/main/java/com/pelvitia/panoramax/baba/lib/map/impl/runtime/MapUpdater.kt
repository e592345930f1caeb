/*
 * Adds one MapPropertiesNode to the map composition, created with a saveable camera position that
 * the node overwrites on each finished camera move, so a recreated node resumes from the last
 * reported position.
 */
package com.pelvitia.panoramax.baba.lib.map.impl.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

import com.pelvitia.panoramax.baba.lib.map.impl.component.MapPropertiesNode
import com.pelvitia.panoramax.baba.lib.map.impl.model.CameraPosition
import com.pelvitia.panoramax.baba.lib.map.impl.model.MapListeners
import com.pelvitia.panoramax.baba.lib.map.impl.model.Settings

@Composable
fun MapUpdater(
    initCameraPosition: CameraPosition,
    settings: Settings,
    mapListeners: MapListeners,
) {
    val cameraPosition = rememberSaveable {
        mutableStateOf(
            initCameraPosition
        )
    }
    // Throws ClassCastException unless composed under a MapApplier, i.e. inside the map's own
    // composition.
    val mapApplier = currentComposer.applier as MapApplier
    ComposeNode<MapPropertiesNode, MapApplier>(
        factory = {
            MapPropertiesNode(
                map = mapApplier.map,
                cameraPosition=cameraPosition.value,
                mapListeners = mapListeners,
                settings = settings,
                onCameraMoveFinished = {
                    cameraPosition.value = it
                })
        },
        update = {
            update(settings){
                // Only Settings changes reach an existing node; listeners and camera position are
                // read once by the factory.
                onUpdateSettings(it)
            }
        }
    )


}
