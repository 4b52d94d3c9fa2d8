/*
 * Wraps a frame map as given: the map is stored, not copied.
 */
package metadata;

import java.util.Map;

public class Metadata {
    /** Frame id to frame body. */
    public final Map<String, byte[]> frames;

    public Metadata(Map<String, byte[]> frames) {
        this.frames = frames;
    }
}
