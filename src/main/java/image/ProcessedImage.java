/*
 * Immutable packet that passes an image between processing steps together with the geometry and
 * tags needed to read it; the constructor stores every argument without checks, so any field may
 * be null.
 */
package image;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import exif.ExifData;
import support.ImageMetadata;

/** An image packet; cameraImage is a CameraImage on input and the JPEG byte[] on output. */
public class ProcessedImage {
    /**
     * Being typed as Object, it needs a cast that matches the stage, and a wrong cast fails with
     * ClassCastException.
     */
    public final Object cameraImage;
    public final ExifData exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotation;
    public final Matrix matrix;
    public final ImageMetadata metadata;

    public ProcessedImage(Object cameraImage, ExifData exif, int format, Size size, Rect cropRect, int rotation,
            Matrix matrix, ImageMetadata metadata) {
        this.cameraImage = cameraImage;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.matrix = matrix;
        this.metadata = metadata;
    }
}
