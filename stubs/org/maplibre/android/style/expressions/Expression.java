// Stand-in for MapLibre's Android SDK: a style expression kept as its operator and arguments
// (read back with toArray()); nothing evaluates it, as there is no renderer.
package org.maplibre.android.style.expressions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Expression {
    private final String operator;
    private final Object[] arguments;

    public Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public String getOperator() { return operator; }

    /** The expression as MapLibre's JSON array form, e.g. ["get", "id"]. */
    public Object[] toArray() {
        List<Object> array = new ArrayList<>();
        array.add(operator);
        for (Object argument : arguments) {
            array.add(argument instanceof Expression ? ((Expression) argument).toArray() : argument);
        }
        return array.toArray();
    }

    @Override
    public String toString() { return Arrays.deepToString(toArray()); }

    /**
     * Whether a feature passes this filter; the stand-in evaluates "all", "==", "!=", "get" and
     * literals, the operators of the filters the map code sets.
     */
    public boolean matches(org.maplibre.geojson.Feature feature) {
        return Boolean.TRUE.equals(evaluate(feature));
    }

    /**
     * Numbers from literals and from properties both come back as Double, so a literal 3 matches a
     * stored 3.0; a property that is absent or JSON null gives null.
     */
    Object evaluate(org.maplibre.geojson.Feature feature) {
        switch (operator) {
            case "all":
                for (Object argument : arguments) {
                    if (!((Expression) argument).matches(feature)) return false;
                }
                return true;
            case "==":
                return java.util.Objects.equals(((Expression) arguments[0]).evaluate(feature), ((Expression) arguments[1]).evaluate(feature));
            case "!=":
                return !java.util.Objects.equals(((Expression) arguments[0]).evaluate(feature), ((Expression) arguments[1]).evaluate(feature));
            case "get":
                com.google.gson.JsonElement value = feature.properties() == null ? null : feature.properties().get((String) arguments[0]);
                if (value == null || value.isJsonNull()) return null;
                return value.getAsJsonPrimitive().isString() ? value.getAsString() : value.getAsJsonPrimitive().isBoolean() ? (Object) value.getAsBoolean() : (Object) value.getAsDouble();
            // match, case, interpolate, zoom, rgba and any other operator throw here, whereas
            // MapLibre evaluates all of them natively.
            default:
                throw new UnsupportedOperationException("The stand-in does not evaluate " + operator);
        }
    }

    public static Expression get(String key) { return new Expression("get", key); }

    public static Expression literal(String value) { return new ExpressionLiteral(value); }

    public static Expression literal(Number value) { return new ExpressionLiteral(value); }

    public static Expression literal(boolean value) { return new ExpressionLiteral(value); }

    public static Expression literal(Object value) { return new ExpressionLiteral(value); }

    public static Expression color(int color) {
        return new Expression("rgba", (color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, ((color >>> 24) & 0xFF) / 255f);
    }

    public static Expression eq(Expression left, Expression right) { return new Expression("==", left, right); }

    public static Expression neq(Expression left, Expression right) { return new Expression("!=", left, right); }

    public static Expression all(Expression... expressions) { return new Expression("all", (Object[]) expressions); }

    /** input, then label/output pairs, then the default output. */
    public static Expression match(Expression... inputAndStops) {
        return new Expression("match", (Object[]) inputAndStops);
    }

    /** condition/output pairs, then the default output. */
    public static Expression switchCase(Expression... conditionsAndOutputs) {
        return new Expression("case", (Object[]) conditionsAndOutputs);
    }

    public static Expression zoom() { return new Expression("zoom"); }

    public static Interpolator linear() { return new Interpolator("linear"); }

    public static Stop stop(Object input, Object output) { return new Stop(input, output); }

    public static Expression interpolate(Interpolator interpolation, Expression number, Stop... stops) {
        Object[] arguments = new Object[2 + stops.length * 2];
        arguments[0] = interpolation;
        arguments[1] = number;
        for (int i = 0; i < stops.length; i++) {
            arguments[2 + i * 2] = stops[i].input;
            arguments[3 + i * 2] = stops[i].output;
        }
        return new Expression("interpolate", arguments);
    }

    public static class Interpolator extends Expression {
        Interpolator(String operator) { super(operator); }
    }

    public static class Stop {
        final Object input;
        final Object output;

        Stop(Object input, Object output) {
            this.input = input;
            this.output = output;
        }
    }

    static final class ExpressionLiteral extends Expression {
        private final Object value;

        ExpressionLiteral(Object value) {
            super("literal", value);
            this.value = value;
        }

        @Override
        public Object[] toArray() { return new Object[]{"literal", value}; }

        public Object getValue() { return value; }

        @Override
        Object evaluate(org.maplibre.geojson.Feature feature) {
            return value instanceof Number ? (Object) ((Number) value).doubleValue() : value;
        }
    }
}
