package com.pelvitia.panoramax.baba.feature.map.ui.statemachine.effect

import com.pelvitia.panoramax.baba.core.ui.statemachine.Effect
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState
import com.pelvitia.panoramax.baba.feature.map.ui.statemachine.MapAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OnUserIdReceivedEffect(val userId: String?, val filter: Int) :
    Effect<MapUiState> {

    /**
     * Checked at construction, so a filter of 1 with a null userId throws before any flow exists;
     * other filters accept null.
     */
    init {
        // Variant 1 carries the user instance URL, which must be present
        if (filter == 1 && userId == null) {
            throw NullPointerException("userInstanceUrl")
        }
    }

    override fun execute(state: MapUiState): Flow<MapAction> = flow {
        // Only filter 0 maps to LoadPhotoFromMe; every other value, including 1, goes to
        // LoadPhotoFromOther.
        when (filter) {
            0 -> {
                emit(MapAction.LoadPhotoFromMe(userId))
            }
            else -> {
                emit(MapAction.LoadPhotoFromOther(userId))
            }
        }
    }

    override fun getDescription(state: MapUiState) {}
}
