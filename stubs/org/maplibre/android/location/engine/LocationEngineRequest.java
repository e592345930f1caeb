// Stand-in for MapLibre's Android SDK: how often and after what displacement locations are wanted.
package org.maplibre.android.location.engine;

public final class LocationEngineRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 0;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 1;
    public static final int PRIORITY_LOW_POWER = 2;
    public static final int PRIORITY_NO_POWER = 3;

    private final long interval;
    private final long fastestInterval;
    private final float displacement;
    private final int priority;

    private LocationEngineRequest(Builder builder) {
        interval = builder.interval;
        fastestInterval = builder.fastestInterval;
        displacement = builder.displacement;
        priority = builder.priority;
    }

    public long getInterval() { return interval; }

    public long getFastestInterval() { return fastestInterval; }

    public float getDisplacement() { return displacement; }

    public int getPriority() { return priority; }

    /**
     * The SDK's builder also takes a max wait time; this stub has none, so a request carries only
     * interval, fastest interval, displacement and priority.
     */
    public static final class Builder {
        private final long interval;
        private long fastestInterval;
        private float displacement;
        private int priority = PRIORITY_HIGH_ACCURACY;

        public Builder(long interval) {
            this.interval = interval;
        }

        public Builder setFastestInterval(long fastestInterval) { this.fastestInterval = fastestInterval; return this; }

        public Builder setDisplacement(float displacement) { this.displacement = displacement; return this; }

        public Builder setPriority(int priority) { this.priority = priority; return this; }

        public LocationEngineRequest build() { return new LocationEngineRequest(this); }
    }
}
