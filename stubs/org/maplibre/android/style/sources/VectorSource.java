// Stand-in for MapLibre's Android SDK: a vector tile source. Its tiles are not fetched here: what
// they hold is given per source layer with setTileFeatures, and then read as the loaded tiles.
package org.maplibre.android.style.sources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.maplibre.android.style.expressions.Expression;
import org.maplibre.geojson.Feature;

public class VectorSource extends Source {
    private final TileSet tileSet;
    private final Map<String, List<Feature>> tileFeatures = new HashMap<>();

    public VectorSource(String id, TileSet tileSet) {
        super(id);
        this.tileSet = tileSet;
    }

    public TileSet getTileSet() { return tileSet; }

    public void setTileFeatures(String sourceLayer, List<Feature> features) {
        tileFeatures.put(sourceLayer, new ArrayList<>(features));
    }

    /** The loaded features of the given source layers that pass the filter (null: all). */
    public List<Feature> querySourceFeatures(String[] sourceLayerIds, Expression filter) {
        List<Feature> found = new ArrayList<>();
        for (String sourceLayer : sourceLayerIds) {
            for (Feature feature : tileFeatures.getOrDefault(sourceLayer, Collections.emptyList())) {
                // Filters with operators other than all, ==, !=, get and literals throw here,
                // unlike MapLibre.
                if (filter == null || filter.matches(feature)) found.add(feature);
            }
        }
        return found;
    }
}
