// Stand-in for MapLibre's Android SDK: a named style property and its value (a constant or an
// Expression).
package org.maplibre.android.style.layers;

public class PropertyValue<T> {
    public final String name;
    public final T value;

    public PropertyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public boolean isExpression() { return value instanceof org.maplibre.android.style.expressions.Expression; }

    @Override
    public String toString() { return name + "=" + value; }
}
