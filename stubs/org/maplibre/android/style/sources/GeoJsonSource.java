// Stand-in for MapLibre's Android SDK: a GeoJSON source that keeps the features it is given.
package org.maplibre.android.style.sources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Geometry;

public class GeoJsonSource extends Source {
    private List<Feature> features = Collections.emptyList();

    public GeoJsonSource(String id, Geometry geometry) {
        super(id);
        setGeoJson(geometry);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public void setGeoJson(Geometry geometry) {
        features = Collections.singletonList(Feature.fromGeometry(geometry));
    }

    public void setGeoJson(FeatureCollection collection) {
        List<Feature> list = collection.features();
        features = list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /** The source's features; the filter is not evaluated by this stand-in and must be null. */
    public List<Feature> querySourceFeatures(Expression filter) {
        if (filter != null) throw new UnsupportedOperationException("filters are not evaluated by the stand-in");
        // Returns the features exactly as given; MapLibre's query reads them from loaded tiles,
        // where they can come back clipped.
        return Collections.unmodifiableList(features);
    }
}
