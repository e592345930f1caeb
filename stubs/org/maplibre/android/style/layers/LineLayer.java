// Stand-in for MapLibre's Android SDK: a Line layer (see Layer).
package org.maplibre.android.style.layers;

public class LineLayer extends Layer {
    public LineLayer(String id, String sourceId) { super(id, sourceId); }

    public LineLayer withSourceLayer(String sourceLayer) {
        setSourceLayerInternal(sourceLayer);
        return this;
    }

    public LineLayer withProperties(PropertyValue<?>... values) {
        setProperties(values);
        return this;
    }
}
