/*
 * Header map that keeps insertion order, or access order when accessOrder is true, in which case
 * reads reorder the entries.
 */
package measurement;

import java.util.LinkedHashMap;

/** Request headers, name to value. */
public class HeaderMap extends LinkedHashMap<String, String> {
    public HeaderMap(int capacity, boolean accessOrder) {
        super(capacity, 0.75f, accessOrder);
    }
}
