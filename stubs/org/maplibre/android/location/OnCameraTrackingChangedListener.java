// Stand-in for MapLibre's Android SDK: told when the camera tracking mode changes.
package org.maplibre.android.location;

public interface OnCameraTrackingChangedListener {
    void onCameraTrackingDismissed();

    void onCameraTrackingChanged(int currentMode);
}
