// Stand-in for MapLibre's Android SDK: a style layer that keeps its source, source layer,
// properties (by name, the last value set wins) and filter, so they can be read back.
package org.maplibre.android.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;
import org.maplibre.android.style.expressions.Expression;

public abstract class Layer {
    private final String id;
    private final String sourceId;
    private String sourceLayer;
    private Expression filter;
    private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() { return id; }

    public String getSourceId() { return sourceId; }

    public String getSourceLayer() { return sourceLayer; }

    protected void setSourceLayerInternal(String sourceLayer) { this.sourceLayer = sourceLayer; }

    public Expression getFilter() { return filter; }

    public void setFilter(Expression filter) { this.filter = filter; }

    /**
     * Only records each value by name so it can be read back; MapLibre's layer hands the values to
     * its native style for rendering.
     */
    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    /** The value last set for the named property, or null. */
    public PropertyValue<?> getProperty(String name) { return properties.get(name); }

    public Map<String, PropertyValue<?>> getProperties() { return properties; }
}
