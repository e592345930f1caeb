// Stand-in for MapLibre's Android SDK: a layout property of a layer.
package org.maplibre.android.style.layers;

public class LayoutPropertyValue<T> extends PropertyValue<T> {
    public LayoutPropertyValue(String name, T value) { super(name, value); }
}
