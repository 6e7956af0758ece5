/*
 * Maps a keyword to the label stored under it by a plain map lookup; the map is held by reference,
 * so later changes to it show through.
 */
package app.imagesave;

import java.util.Map;
import java.util.function.Function;

/**
 * Kind 2: looks a related keyword up in the map of search labels by value; null when the keyword
 * names no label.
 */
public final class MapLookupMapper implements Function {
    public final Map map;
    public final int kind;

    public MapLookupMapper(Map map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object key) {
        return map.get(key);
    }
}
