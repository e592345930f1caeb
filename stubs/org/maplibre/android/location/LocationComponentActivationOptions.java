// Stand-in for MapLibre's Android SDK: what a LocationComponent is activated with.
package org.maplibre.android.location;

import android.content.Context;
import org.maplibre.android.location.engine.LocationEngine;
import org.maplibre.android.location.engine.LocationEngineRequest;
import org.maplibre.android.maps.Style;

public final class LocationComponentActivationOptions {
    public final Context context;
    public final Style style;
    public final LocationComponentOptions locationComponentOptions;
    public final LocationEngineRequest locationEngineRequest;
    public final LocationEngine locationEngine;

    private LocationComponentActivationOptions(Builder builder) {
        context = builder.context;
        style = builder.style;
        locationComponentOptions = builder.options;
        locationEngineRequest = builder.request;
        locationEngine = builder.engine;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(context, style);
    }

    public static final class Builder {
        private final Context context;
        private final Style style;
        private LocationComponentOptions options;
        private LocationEngineRequest request;
        private LocationEngine engine;

        Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        public Builder locationComponentOptions(LocationComponentOptions options) { this.options = options; return this; }

        public Builder locationEngineRequest(LocationEngineRequest request) { this.request = request; return this; }

        public Builder locationEngine(LocationEngine engine) { this.engine = engine; return this; }

        /**
         * Checks nothing; MapLibre's build throws when the style is null or not yet fully loaded.
         */
        public LocationComponentActivationOptions build() { return new LocationComponentActivationOptions(this); }
    }
}
