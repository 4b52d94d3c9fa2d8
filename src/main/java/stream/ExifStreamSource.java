/*
 * Wraps the input stream that EXIF data is read from, stored as given.
 */
package stream;

import java.io.InputStream;

public class ExifStreamSource {
    public final InputStream in;

    public ExifStreamSource(InputStream in) {
        this.in = in;
    }
}
