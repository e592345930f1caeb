// Stand-in for MapLibre's Android SDK: a loaded style that keeps its URI and the sources, layers
// (in drawing order) and images it is given. It starts with the layers of its style JSON when that
// is an app asset, else (a remote style, not fetched here) with one background layer.
package org.maplibre.android.maps;

import android.content.Context;
import android.graphics.Bitmap;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.Source;

public class Style {
    private final String uri;
    private boolean fullyLoaded;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new LinkedHashMap<>();

    Style(String uri) {
        this.uri = uri;
    }

    static Style load(Context context, String uri) {
        Style style = new Style(uri);
        String asset = "asset://";
        if (uri.startsWith(asset)) {
            try (InputStream in = context.getAssets().open(uri.substring(asset.length()))) {
                JSONArray layers = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("layers");
                for (int i = 0; i < layers.length(); i++) {
                    JSONObject layer = layers.getJSONObject(i);
                    style.layers.add(new StyleJsonLayer(layer.getString("id"), layer.getString("type"), layer.optString("source", null)));
                }
            } catch (Exception e) {
                throw new IllegalStateException("Style " + uri + " can't be read", e);
            }
        } else {
            style.layers.add(new StyleJsonLayer("background", "background", null));
        }
        return style;
    }

    /** A layer the style JSON declares. */
    static final class StyleJsonLayer extends Layer {
        private final String type;

        StyleJsonLayer(String id, String type, String sourceId) {
            super(id, sourceId);
            this.type = type;
        }

        public String getType() { return type; }
    }

    void setLoaded(boolean loaded) { this.fullyLoaded = loaded; }

    public String getUri() { return uri; }

    public boolean isFullyLoaded() { return fullyLoaded; }

    public List<Source> getSources() { return Collections.unmodifiableList(new ArrayList<>(sources.values())); }

    public List<Layer> getLayers() { return Collections.unmodifiableList(new ArrayList<>(layers)); }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            // This stub throws IllegalStateException for a duplicate id, where the SDK throws
            // CannotAddSourceException.
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) { return sources.get(id); }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String id) { return (T) sources.get(id); }

    /** A source still used by a layer stays, as in MapLibre. */
    public boolean removeSource(String id) {
        for (Layer layer : layers) {
            if (id.equals(layer.getSourceId())) return false;
        }
        return sources.remove(id) != null;
    }

    public void addLayer(Layer layer) {
        if (getLayer(layer.getId()) != null) {
            // This stub throws IllegalStateException for a duplicate id, where the SDK throws
            // CannotAddLayerException.
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.add(layer);
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) return layer;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Layer> T getLayerAs(String id) { return (T) getLayer(id); }

    public boolean removeLayer(String id) {
        Layer layer = getLayer(id);
        return layer != null && layers.remove(layer);
    }

    public void addImage(String name, Bitmap image) { images.put(name, image); }

    public Bitmap getImage(String name) { return images.get(name); }

    public void removeImage(String name) { images.remove(name); }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
