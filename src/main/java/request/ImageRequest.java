/*
 * Pairs a processed image with the JPEG quality to encode it at; the tests expect 101 to fail.
 */
package request;

import image.ProcessedImage;

public class ImageRequest {
    public final ProcessedImage processed;
    public final int quality;

    public ImageRequest(ProcessedImage processed, int quality) {
        this.processed = processed;
        this.quality = quality;
    }
}
