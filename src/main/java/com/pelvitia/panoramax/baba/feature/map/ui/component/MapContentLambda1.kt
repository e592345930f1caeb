/*
 * Draws MapContent once from the starting MapUiState with following turned on, handing it
 * callbacks that ignore their arguments.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.runtime.Composable
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState

/**
 * The three callback values do nothing, so any event MapContent reports leaves the shown state as
 * it is.
 */
internal val MapContentLambda1: @Composable (() -> Unit) = {
    val state = MapUiState.start()
    val onToggle: (Boolean) -> Unit = { _ ->
        // no-op
    }
    val onSelect: (Boolean) -> Unit = { _ ->
        // no-op
    }
    val onChange: (String, String) -> Unit = { _, _ -> }
    MapContent(
        state = state,
        isFollowing = true,
        onToggleFollow = onToggle,
        onNudgeZoom = onSelect,
        onSetZoom = onChange,
    )
}
