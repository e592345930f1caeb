package com.pelvitia.panoramax.baba.feature.camera.ui.statemachine.effect

import android.os.SystemClock

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal data class OnManualPhotoLocationChangedEffect(
    val latitude: Double,
    val longitude: Double
) : Effect<CameraUiState> {
    override fun execute(state: CameraUiState): Flow<*> = flow {
        // Emits a page event instead of a reducer, so no state is changed here.
        emit(
            PageEvent.ManualLocationChanged(
                location = Location(
                    provider = "Manual",
                    latitude = latitude,
                    longitude = longitude,
                    accuracy = 0f,
                    altitude = 0.0,
                    bearing = 0f,
                    speed = 0f,
                    time = System.currentTimeMillis(),
                    elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                )
            )
        )
    }

    override fun getDescription(state: CameraUiState) {}
}
