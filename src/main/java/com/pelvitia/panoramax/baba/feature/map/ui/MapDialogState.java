/*
 * Interface with no members, implemented by the Closed, GpsSettings, MapData, MapStyle and
 * PermissionCatchupLocation singletons.
 */
package com.pelvitia.panoramax.baba.feature.map.ui;

public interface MapDialogState {
}
