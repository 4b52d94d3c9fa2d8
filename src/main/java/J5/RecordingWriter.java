/*
 * Opens the config's path for writing at construction, truncating any existing file, and keeps the
 * stream open until close.
 */
package J5;

import java.io.FileOutputStream;
import java.io.IOException;

/** Writes the recording to the config's output file. */
public class RecordingWriter {
    public final FileOutputStream out;

    public RecordingWriter(F5.RecordConfig config) throws IOException {
        // Throws an IOException (FileNotFoundException) when the path cannot be opened for
        // writing.
        out = new FileOutputStream(config.path);
    }

    /** Closes the output file. */
    public void close() throws IOException {
        out.close();
    }
}
