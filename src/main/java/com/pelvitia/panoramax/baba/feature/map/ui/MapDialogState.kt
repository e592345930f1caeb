/*
 * Every state is an object with no payload, so the screen can compare the states and switch on
 * them directly.
 */
package com.pelvitia.panoramax.baba.feature.map.ui

/**
 * The dialog shown over the map, if any.
 */
sealed interface MapDialogState {
    data object Closed : MapDialogState

    data object GpsSettings : MapDialogState

    data object MapData : MapDialogState

    data object MapStyle : MapDialogState

    data object PermissionCatchupLocation : MapDialogState
}
