// Stand-in for MapLibre's Android SDK: a Fill layer (see Layer).
package org.maplibre.android.style.layers;

public class FillLayer extends Layer {
    public FillLayer(String id, String sourceId) { super(id, sourceId); }

    public FillLayer withSourceLayer(String sourceLayer) {
        setSourceLayerInternal(sourceLayer);
        return this;
    }

    public FillLayer withProperties(PropertyValue<?>... values) {
        setProperties(values);
        return this;
    }
}
