/*
 * Parses the Exif tags once, at construction, from the source's stream; read failures surface as
 * IOException.
 */
package exif;

import android.media.ExifInterface;

import java.io.IOException;

import stream.ExifStreamSource;

/** The Exif tags parsed from the source's stream. */
public class ExifData extends ExifInterface {
    public ExifData(ExifStreamSource source) throws IOException {
        super(source.in);
    }
}
