/*
 * Drives Dispatcher's image paths through a quirk source: YUV frames encoded to a cropped JPEG,
 * JPEG bytes passed through or trimmed under IncorrectJpegMetadataQuirk, the torch decision, and
 * which quirk or device wrapper each kind selects. Each test image records whether it was closed,
 * so every path can be checked for releasing its input.
 */
package app.camera.jpeg;

import static android.graphics.ImageFormat.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.util.*;
import androidx.camera.camera2.internal.compat.quirk.*;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import camera.*;
import exif.ExifData;
import image.ProcessedImage;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import quirks.CameraQuirkSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DispatcherImageTest {
    static class Image implements CameraImage {
        Plane[] planes = new Plane[3];
        boolean closed;

        Image(byte[]... data) {
            // Y has pixel stride 1, U and V have stride 2, and all rows are 64 bytes; planes not
            // supplied stay null.
            for (int i = 0; i < data.length; i++) planes[i] = new Plane(ByteBuffer.wrap(data[i]), 64, i == 0 ? 1 : 2);
        }

        public Plane[] getPlanes() { return planes; }

        public void close() { closed = true; }
    }

    final Matrix matrix = new Matrix();
    /**
     * The crop (8,4)-(40,36) is 32x32, the expected output size.
     */
    final Rect crop = new Rect(8, 4, 40, 36);

    ProcessedImage run(Object quirk, Image img, int format, int quality, ExifData exif) throws Exception {
        var in = new ProcessedImage(img, exif, format, null, crop, 90, matrix, null);
        // Every run uses rotation 90 and kind 22 with the given quirk, which may be null.
        return (ProcessedImage) new Dispatcher(new CameraQuirkSource(quirk), 22).processImage(new request.ImageRequest(in, quality));
    }

    @Test
    public void yuvToJpeg() throws Exception {
        byte[] y = new byte[64 * 48], u = new byte[64 * 24], v = new byte[64 * 24];
        for (int i = 0; i < y.length; i++) {
            y[i] = (byte) (i % 64 * 4);
            // Each pass writes u and v at i/2, so the 3072 Y bytes cover all 1536 chroma bytes.
            u[i / 2] = 100;
            v[i / 2] = (byte) 180;
        }
        var img = new Image(y, u, v);
        var out = run(null, img, YUV_420_888, 90, null);
        var jpeg = (byte[]) out.cameraImage;
        var bmp = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Column 0 is source column 8 (Y 32) tinted red by V; column 31 is 39 (Y 156), blue by U.
        assertEquals(105, Color.red(bmp.getPixel(0, 16)), 12);
        assertEquals(106, Color.blue(bmp.getPixel(31, 16)), 12);
        assertTrue(bmp.getWidth() == 32 && bmp.getHeight() == 32 && out.size.equals(new Size(32, 32)));
        // EXIF orientation 6 records the 90-degree rotation.
        assertEquals(6, out.exif.getAttributeInt(ExifData.TAG_ORIENTATION, 0));
        float[] p = {8, 4};
        out.matrix.mapPoints(p);
        // The output matrix maps the crop corner (8,4) to the origin, and the caller's matrix
        // stays unchanged.
        assertTrue(p[0] == 0 && p[1] == 0 && matrix.isIdentity() && out.cropRect.equals(new Rect(0, 0, 32, 32)));
        assertTrue(out.format == JPEG && out.rotation == 90 && img.closed);
        // Quality 101 is rejected at encoding time with this message.
        var e = assertThrows(ImageProcessingException.class, () -> run(null, img, YUV_420_888, 101, null));
        assertEquals("Failed to encode the image to JPEG.", e.getMessage());
    }

    @Test
    public void jpegPassThrough() throws Exception {
        var exif = new ExifData(new stream.ExifStreamSource(java.io.InputStream.nullInputStream()));
        Object quirk = new IncorrectJpegMetadataQuirk();
        // twoStarts holds FF D8 00 00 FF D8 FF D9; endsInFf holds FF D8 00 00 FF.
        byte[] twoStarts = {-1, -40, 0, 0, -1, -40, -1, -39}, endsInFf = {-1, -40, 0, 0, -1};
        var img = new Image(twoStarts);
        var out = run(quirk, img, JPEG, 100, exif);
        // Under the quirk, the bytes before the second FF D8 are dropped, leaving FF D8 FF D9,
        // while EXIF, crop, matrix and rotation pass through as the same objects.
        assertArrayEquals(new byte[] {-1, -40, -1, -39}, (byte[]) out.cameraImage);
        assertTrue(out.exif == exif && out.cropRect == crop && out.matrix == matrix && out.rotation == 90 && img.closed);
        // A single start marker with a trailing FF is left intact, and JPEG_R is accepted too.
        assertArrayEquals(endsInFf, (byte[]) run(quirk, new Image(endsInFf), JPEG_R, 100, exif).cameraImage);
        // Without the quirk, the bytes pass through unchanged.
        assertArrayEquals(twoStarts, (byte[]) run(null, new Image(twoStarts), JPEG, 100, exif).cameraImage);
        var nv21 = new Image(twoStarts);
        var e = assertThrows(IllegalArgumentException.class, () -> run(null, nv21, NV21, 100, exif));
        // NV21 is rejected with its format number in the message, yet the image is still closed.
        assertTrue(e.getMessage().equals("Unexpected format: 17") && nv21.closed);
    }

    static boolean torch(int... aeModes) {
        // No modes means no quirk at all.
        Object quirk = aeModes.length == 0 ? null : new TorchFlashRequiredFor3aUpdateQuirk(aeModes);
        return new Dispatcher(new CameraQuirkSource(quirk), 15).shouldUseFlashTorch();
    }

    @Test
    public void torchFor3a() {
        // No quirk gives false, modes 1 and 2 give true, and modes 1 and 5 give false.
        assertTrue(!torch() && torch(1, 2) && !torch(1, 5));
    }

    @Test
    public void quirkAndDeviceWrappers() {
        Object closeQuirk = new CaptureSessionOnClosedNotCalledQuirk(), jpegQuirk = new IncorrectJpegMetadataQuirk();
        var range = new Range<>(15, 30);
        var quirks = new CameraQuirkSource(closeQuirk, jpegQuirk, new AeFpsRangeLegacyQuirk(range));
        // Kind 13 targets the CaptureSessionOnClosedNotCalledQuirk instance itself.
        assertSame(closeQuirk, new Dispatcher(quirks, 13).target);
        // Kind 22 wraps the JPEG quirk in a TypedHolder.
        assertSame(jpegQuirk, ((app.misc.TypedHolder) new Dispatcher(quirks, 22).target).delegate);
        // Kind 7 targets the quirk's range, or null when the source has no such quirk.
        assertTrue(new Dispatcher(quirks, 7).target == range && new Dispatcher(new CameraQuirkSource(), 7).target == null);
        var cam = org.robolectric.shadow.api.Shadow.newInstanceOf(android.hardware.camera2.impl.CameraDeviceImpl.class);
        // The Handler constructor wraps a camera device in CameraDeviceApi28.
        assertSame(cam, ((device.CameraDeviceApi28) new Dispatcher(cam, (android.os.Handler) null).target).device);
    }
}
