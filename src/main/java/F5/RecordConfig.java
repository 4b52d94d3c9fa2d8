/*
 * Immutable recording settings passed as one value; the constructor stores all three arguments
 * without checks.
 */
package F5;

/** Recording config: the output path, the format name, and j, whether to switch the callbacks off at release. */
public class RecordConfig {
    /**
     * RecordingWriter opens path directly with FileOutputStream.
     */
    public final String path, format;
    public final boolean j;

    public RecordConfig(String path, String format, boolean j) {
        this.path = path;
        this.format = format;
        this.j = j;
    }
}
