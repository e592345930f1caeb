// Stand-in for MapLibre's Android SDK: a Symbol layer (see Layer).
package org.maplibre.android.style.layers;

public class SymbolLayer extends Layer {
    public SymbolLayer(String id, String sourceId) { super(id, sourceId); }

    public SymbolLayer withSourceLayer(String sourceLayer) {
        setSourceLayerInternal(sourceLayer);
        return this;
    }

    public SymbolLayer withProperties(PropertyValue<?>... values) {
        setProperties(values);
        return this;
    }
}
