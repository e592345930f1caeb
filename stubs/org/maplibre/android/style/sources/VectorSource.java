// Stand-in for MapLibre's Android SDK: a vector tile source; its tiles are never fetched here.
package org.maplibre.android.style.sources;

public class VectorSource extends Source {
    private final TileSet tileSet;

    public VectorSource(String id, TileSet tileSet) {
        super(id);
        this.tileSet = tileSet;
    }

    public TileSet getTileSet() { return tileSet; }
}
