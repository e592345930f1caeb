// Stand-in for MapLibre's Android SDK: the property builders the map code calls.
package org.maplibre.android.style.layers;

import org.maplibre.android.style.expressions.Expression;

/**
 * Only these overloads exist here; MapLibre's factory has builders for every style property, most
 * taking either a constant or an Expression.
 */
public final class PropertyFactory {
    private PropertyFactory() {
    }

    public static PropertyValue<String> lineCap(String value) { return new LayoutPropertyValue<>("line-cap", value); }

    public static PropertyValue<String> lineColor(String value) { return new PaintPropertyValue<>("line-color", value); }

    public static PropertyValue<Expression> lineColor(Expression value) { return new PaintPropertyValue<>("line-color", value); }

    public static PropertyValue<Float> lineOpacity(Float value) { return new PaintPropertyValue<>("line-opacity", value); }

    public static PropertyValue<Expression> lineWidth(Expression value) { return new PaintPropertyValue<>("line-width", value); }

    public static PropertyValue<Expression> iconImage(Expression value) { return new LayoutPropertyValue<>("icon-image", value); }

    public static PropertyValue<Expression> iconOpacity(Expression value) { return new PaintPropertyValue<>("icon-opacity", value); }

    public static PropertyValue<Expression> iconSize(Expression value) { return new LayoutPropertyValue<>("icon-size", value); }

    public static PropertyValue<Expression> iconRotate(Expression value) { return new LayoutPropertyValue<>("icon-rotate", value); }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) { return new LayoutPropertyValue<>("icon-allow-overlap", value); }

    public static PropertyValue<String> textField(String value) { return new LayoutPropertyValue<>("text-field", value); }

    public static PropertyValue<Expression> fillColor(Expression value) { return new PaintPropertyValue<>("fill-color", value); }

    public static PropertyValue<Expression> fillOpacity(Expression value) { return new PaintPropertyValue<>("fill-opacity", value); }
}
