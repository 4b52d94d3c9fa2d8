/*
 * Puts width and height under the given keys, replacing any earlier values for those keys.
 */
package support;

import java.util.Map;

public class MapBuilder {
    public static void putSize(int width, Map map, String widthKey, int height, String heightKey) {
        map.put(widthKey, width);
        map.put(heightKey, height);
    }
}
