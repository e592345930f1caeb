// Stand-in for MapLibre's Android SDK: how the user's location is drawn (icons, colours, pulse,
// anchoring layer); the builder starts from the library defaults and createFromAttributes gives
// them for any style resource.
package org.maplibre.android.location;

import android.content.Context;
import android.graphics.RectF;

public final class LocationComponentOptions {
    private final float accuracyAlpha;
    private final int accuracyColor;
    private final int backgroundDrawableStale;
    private final String backgroundStaleName;
    private final int foregroundDrawableStale;
    private final String foregroundStaleName;
    private final int gpsDrawable;
    private final String gpsName;
    private final int foregroundDrawable;
    private final String foregroundName;
    private final int backgroundDrawable;
    private final String backgroundName;
    private final int bearingDrawable;
    private final String bearingName;
    private final Integer bearingTintColor;
    private final Integer foregroundTintColor;
    private final Integer backgroundTintColor;
    private final Integer foregroundStaleTintColor;
    private final Integer backgroundStaleTintColor;
    private final float elevation;
    private final boolean enableStaleState;
    private final long staleStateTimeout;
    private final int[] padding;
    private final float maxZoomIconScale;
    private final float minZoomIconScale;
    private final boolean trackingGesturesManagement;
    private final float trackingInitialMoveThreshold;
    private final float trackingMultiFingerMoveThreshold;
    private final RectF trackingMultiFingerProtectedMoveArea;
    private final String layerAbove;
    private final String layerBelow;
    private final float trackingAnimationDurationMultiplier;
    private final Boolean compassAnimationEnabled;
    private final Boolean accuracyAnimationEnabled;
    private final Boolean pulseEnabled;
    private final Boolean pulseFadeEnabled;
    private final Integer pulseColor;
    private final float pulseSingleDuration;
    private final float pulseMaxRadius;
    private final float pulseAlpha;

    private LocationComponentOptions(Builder builder) {
        accuracyAlpha = builder.accuracyAlpha;
        accuracyColor = builder.accuracyColor;
        backgroundDrawableStale = builder.backgroundDrawableStale;
        backgroundStaleName = builder.backgroundStaleName;
        foregroundDrawableStale = builder.foregroundDrawableStale;
        foregroundStaleName = builder.foregroundStaleName;
        gpsDrawable = builder.gpsDrawable;
        gpsName = builder.gpsName;
        foregroundDrawable = builder.foregroundDrawable;
        foregroundName = builder.foregroundName;
        backgroundDrawable = builder.backgroundDrawable;
        backgroundName = builder.backgroundName;
        bearingDrawable = builder.bearingDrawable;
        bearingName = builder.bearingName;
        bearingTintColor = builder.bearingTintColor;
        foregroundTintColor = builder.foregroundTintColor;
        backgroundTintColor = builder.backgroundTintColor;
        foregroundStaleTintColor = builder.foregroundStaleTintColor;
        backgroundStaleTintColor = builder.backgroundStaleTintColor;
        elevation = builder.elevation;
        enableStaleState = builder.enableStaleState;
        staleStateTimeout = builder.staleStateTimeout;
        padding = builder.padding;
        maxZoomIconScale = builder.maxZoomIconScale;
        minZoomIconScale = builder.minZoomIconScale;
        trackingGesturesManagement = builder.trackingGesturesManagement;
        trackingInitialMoveThreshold = builder.trackingInitialMoveThreshold;
        trackingMultiFingerMoveThreshold = builder.trackingMultiFingerMoveThreshold;
        trackingMultiFingerProtectedMoveArea = builder.trackingMultiFingerProtectedMoveArea;
        layerAbove = builder.layerAbove;
        layerBelow = builder.layerBelow;
        trackingAnimationDurationMultiplier = builder.trackingAnimationDurationMultiplier;
        compassAnimationEnabled = builder.compassAnimationEnabled;
        accuracyAnimationEnabled = builder.accuracyAnimationEnabled;
        pulseEnabled = builder.pulseEnabled;
        pulseFadeEnabled = builder.pulseFadeEnabled;
        pulseColor = builder.pulseColor;
        pulseSingleDuration = builder.pulseSingleDuration;
        pulseMaxRadius = builder.pulseMaxRadius;
        pulseAlpha = builder.pulseAlpha;
    }

    public static LocationComponentOptions createFromAttributes(Context context, int styleRes) {
        return new Builder().build();
    }

    public float accuracyAlpha() { return accuracyAlpha; }
    public int accuracyColor() { return accuracyColor; }
    public int backgroundDrawableStale() { return backgroundDrawableStale; }
    public String backgroundStaleName() { return backgroundStaleName; }
    public int foregroundDrawableStale() { return foregroundDrawableStale; }
    public String foregroundStaleName() { return foregroundStaleName; }
    public int gpsDrawable() { return gpsDrawable; }
    public String gpsName() { return gpsName; }
    public int foregroundDrawable() { return foregroundDrawable; }
    public String foregroundName() { return foregroundName; }
    public int backgroundDrawable() { return backgroundDrawable; }
    public String backgroundName() { return backgroundName; }
    public int bearingDrawable() { return bearingDrawable; }
    public String bearingName() { return bearingName; }
    public Integer bearingTintColor() { return bearingTintColor; }
    public Integer foregroundTintColor() { return foregroundTintColor; }
    public Integer backgroundTintColor() { return backgroundTintColor; }
    public Integer foregroundStaleTintColor() { return foregroundStaleTintColor; }
    public Integer backgroundStaleTintColor() { return backgroundStaleTintColor; }
    public float elevation() { return elevation; }
    public boolean enableStaleState() { return enableStaleState; }
    public long staleStateTimeout() { return staleStateTimeout; }
    public int[] padding() { return padding; }
    public float maxZoomIconScale() { return maxZoomIconScale; }
    public float minZoomIconScale() { return minZoomIconScale; }
    public boolean trackingGesturesManagement() { return trackingGesturesManagement; }
    public float trackingInitialMoveThreshold() { return trackingInitialMoveThreshold; }
    public float trackingMultiFingerMoveThreshold() { return trackingMultiFingerMoveThreshold; }
    public RectF trackingMultiFingerProtectedMoveArea() { return trackingMultiFingerProtectedMoveArea; }
    public String layerAbove() { return layerAbove; }
    public String layerBelow() { return layerBelow; }
    public float trackingAnimationDurationMultiplier() { return trackingAnimationDurationMultiplier; }
    public Boolean compassAnimationEnabled() { return compassAnimationEnabled; }
    public Boolean accuracyAnimationEnabled() { return accuracyAnimationEnabled; }
    public Boolean pulseEnabled() { return pulseEnabled; }
    public Boolean pulseFadeEnabled() { return pulseFadeEnabled; }
    public Integer pulseColor() { return pulseColor; }
    public float pulseSingleDuration() { return pulseSingleDuration; }
    public float pulseMaxRadius() { return pulseMaxRadius; }
    public float pulseAlpha() { return pulseAlpha; }

    public static final class Builder {
        private float accuracyAlpha = 0.15f;
        public Builder accuracyAlpha(float accuracyAlpha) { this.accuracyAlpha = accuracyAlpha; return this; }
        private int accuracyColor = 0x4A4A90E2;
        public Builder accuracyColor(int accuracyColor) { this.accuracyColor = accuracyColor; return this; }
        private int backgroundDrawableStale = 0;
        public Builder backgroundDrawableStale(int backgroundDrawableStale) { this.backgroundDrawableStale = backgroundDrawableStale; return this; }
        private String backgroundStaleName = null;
        public Builder backgroundStaleName(String backgroundStaleName) { this.backgroundStaleName = backgroundStaleName; return this; }
        private int foregroundDrawableStale = 0;
        public Builder foregroundDrawableStale(int foregroundDrawableStale) { this.foregroundDrawableStale = foregroundDrawableStale; return this; }
        private String foregroundStaleName = null;
        public Builder foregroundStaleName(String foregroundStaleName) { this.foregroundStaleName = foregroundStaleName; return this; }
        private int gpsDrawable = 0;
        public Builder gpsDrawable(int gpsDrawable) { this.gpsDrawable = gpsDrawable; return this; }
        private String gpsName = null;
        public Builder gpsName(String gpsName) { this.gpsName = gpsName; return this; }
        private int foregroundDrawable = 0;
        public Builder foregroundDrawable(int foregroundDrawable) { this.foregroundDrawable = foregroundDrawable; return this; }
        private String foregroundName = null;
        public Builder foregroundName(String foregroundName) { this.foregroundName = foregroundName; return this; }
        private int backgroundDrawable = 0;
        public Builder backgroundDrawable(int backgroundDrawable) { this.backgroundDrawable = backgroundDrawable; return this; }
        private String backgroundName = null;
        public Builder backgroundName(String backgroundName) { this.backgroundName = backgroundName; return this; }
        private int bearingDrawable = 0;
        public Builder bearingDrawable(int bearingDrawable) { this.bearingDrawable = bearingDrawable; return this; }
        private String bearingName = null;
        public Builder bearingName(String bearingName) { this.bearingName = bearingName; return this; }
        private Integer bearingTintColor = null;
        public Builder bearingTintColor(Integer bearingTintColor) { this.bearingTintColor = bearingTintColor; return this; }
        private Integer foregroundTintColor = null;
        public Builder foregroundTintColor(Integer foregroundTintColor) { this.foregroundTintColor = foregroundTintColor; return this; }
        private Integer backgroundTintColor = null;
        public Builder backgroundTintColor(Integer backgroundTintColor) { this.backgroundTintColor = backgroundTintColor; return this; }
        private Integer foregroundStaleTintColor = null;
        public Builder foregroundStaleTintColor(Integer foregroundStaleTintColor) { this.foregroundStaleTintColor = foregroundStaleTintColor; return this; }
        private Integer backgroundStaleTintColor = null;
        public Builder backgroundStaleTintColor(Integer backgroundStaleTintColor) { this.backgroundStaleTintColor = backgroundStaleTintColor; return this; }
        private float elevation = 4f;
        public Builder elevation(float elevation) { this.elevation = elevation; return this; }
        private boolean enableStaleState = true;
        public Builder enableStaleState(boolean enableStaleState) { this.enableStaleState = enableStaleState; return this; }
        private long staleStateTimeout = 30000L;
        public Builder staleStateTimeout(long staleStateTimeout) { this.staleStateTimeout = staleStateTimeout; return this; }
        private int[] padding = new int[]{0, 0, 0, 0};
        public Builder padding(int[] padding) { this.padding = padding; return this; }
        private float maxZoomIconScale = 1f;
        public Builder maxZoomIconScale(float maxZoomIconScale) { this.maxZoomIconScale = maxZoomIconScale; return this; }
        private float minZoomIconScale = 0.6f;
        public Builder minZoomIconScale(float minZoomIconScale) { this.minZoomIconScale = minZoomIconScale; return this; }
        private boolean trackingGesturesManagement = false;
        public Builder trackingGesturesManagement(boolean trackingGesturesManagement) { this.trackingGesturesManagement = trackingGesturesManagement; return this; }
        private float trackingInitialMoveThreshold = 0f;
        public Builder trackingInitialMoveThreshold(float trackingInitialMoveThreshold) { this.trackingInitialMoveThreshold = trackingInitialMoveThreshold; return this; }
        private float trackingMultiFingerMoveThreshold = 0f;
        public Builder trackingMultiFingerMoveThreshold(float trackingMultiFingerMoveThreshold) { this.trackingMultiFingerMoveThreshold = trackingMultiFingerMoveThreshold; return this; }
        private RectF trackingMultiFingerProtectedMoveArea = null;
        public Builder trackingMultiFingerProtectedMoveArea(RectF trackingMultiFingerProtectedMoveArea) { this.trackingMultiFingerProtectedMoveArea = trackingMultiFingerProtectedMoveArea; return this; }
        private String layerAbove = null;
        public Builder layerAbove(String layerAbove) { this.layerAbove = layerAbove; return this; }
        private String layerBelow = null;
        public Builder layerBelow(String layerBelow) { this.layerBelow = layerBelow; return this; }
        private float trackingAnimationDurationMultiplier = 1f;
        public Builder trackingAnimationDurationMultiplier(float trackingAnimationDurationMultiplier) { this.trackingAnimationDurationMultiplier = trackingAnimationDurationMultiplier; return this; }
        private Boolean compassAnimationEnabled = true;
        public Builder compassAnimationEnabled(Boolean compassAnimationEnabled) { this.compassAnimationEnabled = compassAnimationEnabled; return this; }
        private Boolean accuracyAnimationEnabled = true;
        public Builder accuracyAnimationEnabled(Boolean accuracyAnimationEnabled) { this.accuracyAnimationEnabled = accuracyAnimationEnabled; return this; }
        private Boolean pulseEnabled = false;
        public Builder pulseEnabled(Boolean pulseEnabled) { this.pulseEnabled = pulseEnabled; return this; }
        private Boolean pulseFadeEnabled = true;
        public Builder pulseFadeEnabled(Boolean pulseFadeEnabled) { this.pulseFadeEnabled = pulseFadeEnabled; return this; }
        private Integer pulseColor = null;
        public Builder pulseColor(Integer pulseColor) { this.pulseColor = pulseColor; return this; }
        private float pulseSingleDuration = 2300f;
        public Builder pulseSingleDuration(float pulseSingleDuration) { this.pulseSingleDuration = pulseSingleDuration; return this; }
        private float pulseMaxRadius = 35f;
        public Builder pulseMaxRadius(float pulseMaxRadius) { this.pulseMaxRadius = pulseMaxRadius; return this; }
        private float pulseAlpha = 1f;
        public Builder pulseAlpha(float pulseAlpha) { this.pulseAlpha = pulseAlpha; return this; }

        public Builder() {
        }

        /**
         * Validates nothing here; MapLibre's build throws IllegalArgumentException when
         * accuracyAlpha is outside 0 to 1, elevation is negative, or both layerAbove and
         * layerBelow are set.
         */
        public LocationComponentOptions build() { return new LocationComponentOptions(this); }
    }
}
