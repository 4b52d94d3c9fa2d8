/*
 * Turns a cropped YUV_420_888 image into JPEG bytes: each pixel goes to ARGB, Bitmap compresses
 * the result, and a fixed Exif segment with the mapped orientation is placed after the start
 * marker. The image stays open for the caller to close.
 */
package camera;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

import codec.EncodingException;

public class YuvEncoder {
    /**
     * Encodes the crop of a YUV_420_888 image as a JPEG at quality, with an Exif segment that
     * records rotation as orientation.
     */
    public static byte[] encode(CameraImage image, Rect crop, int quality, int rotation) throws EncodingException {
        CameraImage.Plane[] planes = image.getPlanes();
        int w = crop.width(), h = crop.height();
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int cx = crop.left + x, cy = crop.top + y;
                float l = at(planes[0], cx, cy);
                // Chroma is sampled at half resolution, so image pixel (5, 3) reads U and V at (2,
                // 1); subtracting 128 centers them on zero.
                float u = at(planes[1], cx / 2, cy / 2) - 128, v = at(planes[2], cx / 2, cy / 2) - 128;
                // When U and V are both raw 128, the chroma terms vanish and every channel equals
                // l, so l = 100 gives gray 100, 100, 100.
                argb[y * w + x] = 0xff000000 | clamp(l + 1.402f * v) << 16
                        | clamp(l - 0.344f * u - 0.714f * v) << 8 | clamp(l + 1.772f * u);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        boolean done;
        try {
            done = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        } catch (IllegalArgumentException e) {
            throw new EncodingException("JPEG encoding failed", e);
        }
        if (!done) {
            throw new EncodingException("JPEG encoding failed", null);
        }
        // Rotation 90 gives 6, 180 gives 3 and 270 gives 8; any other rotation, 0 or -90 included,
        // gives 1.
        int o = rotation == 90 ? 6 : rotation == 180 ? 3 : rotation == 270 ? 8 : 1;
        // APP1: "Exif", big-endian TIFF header, one IFD entry: orientation (0x0112), SHORT, 1 value.
        byte[] app1 = {(byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
                0, 1, 1, 18, 0, 3, 0, 0, 0, 1, 0, (byte) o, 0, 0, 0, 0, 0, 0};
        byte[] bytes = jpeg.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two bytes are the start-of-image marker, and the Exif segment must follow it
        // directly.
        out.write(bytes, 0, 2);
        out.write(app1, 0, app1.length);
        out.write(bytes, 2, bytes.length - 2);
        return out.toByteArray();
    }

    private static int at(CameraImage.Plane plane, int x, int y) {
        // An absolute get leaves the buffer position unchanged; & 0xff maps the signed byte to
        // 0..255.
        return plane.buffer.get(y * plane.rowStride + x * plane.pixelStride) & 0xff;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
