/*
 * Draws MapScreenContent once from the starting MapUiState with autoSelectIfUnique turned on. It
 * passes nine callbacks, and each one returns without acting, so errors, searches, filters,
 * retries and refreshes all leave the state unchanged.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.runtime.Composable
import com.pelvitia.panoramax.baba.feature.map.ui.MapUiState

/**
 * Each local's type follows the parameter it is passed to: onToggle and onEnable take a Boolean,
 * and onLabel takes two strings.
 */
internal val MapScreenContentLambda1: @Composable (() -> Unit) = {
    val state = MapUiState.start()
    val onDismiss: () -> Unit = { }
    val onToggle: (Boolean) -> Unit = { _ ->
        // no-op
    }
    val onEnable: (Boolean) -> Unit = { _ ->
        // no-op
    }
    val onClose: () -> Unit = { }
    val onLabel: (String, String) -> Unit = { _, _ -> }
    val onSearch: (String) -> Unit = { _ ->
        // no-op
    }
    val onFilter: (String) -> Unit = { _ ->
        // no-op
    }
    val onRetry: () -> Unit = { }
    val onRefresh: () -> Unit = { }
    MapScreenContent(
        state = state,
        autoSelectIfUnique = true,
        onDismissError = onDismiss,
        onStyleSelected = onToggle,
        onManageMapStyle = onEnable,
        onClose = onClose,
        onSearch = onLabel,
        onSearchQueryChange = onSearch,
        onFilterQueryChange = onFilter,
        onRetryMapTiles = onRetry,
        onRefreshDatasets = onRefresh,
    )
}
