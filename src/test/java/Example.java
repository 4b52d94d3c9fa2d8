/*
 * Robolectric run that exercises several Dispatcher targets end to end and prints what each
 * produces instead of asserting. It encodes a small YUV frame to JPEG, sends an initialized player
 * event to a printing sink, parses two header lines, and drives a MediaPlayerController with a
 * listener that prints every event it receives. The main looper must be idled at the end for those
 * events to arrive.
 */
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Looper;

import app.camera.jpeg.Dispatcher;
import app.misc.TypedHolder;
import app.player.MediaPlayerController;
import camera.CameraImage;
import image.ProcessedImage;
import request.ImageRequest;

import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The host's part: builds the real classes, runs one job of each, and prints the results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {
    @Test
    public void run() throws Exception {
        // A 32x24 YUV_420_888 image: a horizontal gradient in Y, flat U and V.
        byte[] y = new byte[32 * 24], u = new byte[16 * 12], v = new byte[16 * 12];
        for (int i = 0; i < y.length; i++) {
            // Column c gets Y = c * 8, so luminance rises from 0 to 248 across each row.
            y[i] = (byte) (i % 32 * 8);
        }
        java.util.Arrays.fill(u, (byte) 110);
        java.util.Arrays.fill(v, (byte) 150);
        // Y rows are 32 bytes; U and V are quarter-size planes with 16-byte rows; all three have
        // pixel stride 1.
        CameraImage.Plane[] planes = {new CameraImage.Plane(ByteBuffer.wrap(y), 32, 1),
                new CameraImage.Plane(ByteBuffer.wrap(u), 16, 1), new CameraImage.Plane(ByteBuffer.wrap(v), 16, 1)};
        CameraImage image = new CameraImage() {
            public CameraImage.Plane[] getPlanes() {
                return planes;
            }

            public void close() {
            }
        };
        // The crop (4,2)-(20,18) selects a 16x16 region of the frame.
        ProcessedImage input = new ProcessedImage(image, null, ImageFormat.YUV_420_888, null,
                new Rect(4, 2, 20, 18), 0, new Matrix(), null);
        ProcessedImage out = (ProcessedImage) new Dispatcher().processImage(new ImageRequest(input, 90));
        byte[] jpeg = (byte[]) out.cameraImage;
        // %02X prints a byte as its unsigned value, so a valid JPEG shows its start marker as FF
        // D8.
        System.out.printf("processImage: JPEG of %d bytes, starts %02X %02X, cropRect %s%n",
                jpeg.length, jpeg[0], jpeg[1], out.cropRect);

        new Dispatcher((events.EventSink) event -> System.out.println("sendInitialized: " + event), 0)
                .sendInitialized(640, 480, 12000, 90);

        TypedHolder headers = new TypedHolder(17);
        headers.parseHeaders(List.of("host: example.test:554", "cseq: 7"));
        System.out.println("parseHeaders: " + headers.delegate);

        MediaPlayerController collector = new MediaPlayerController(new w3.Clock());
        ((Y5.ListenerSet) collector.secondaryState).listeners.add(event -> System.out.println("listener received: "
                + (event instanceof x2.ListenerEvent ? "event of kind " + ((x2.ListenerEvent) event).kind : "end of round " + event.getClass().getName())));
        // Two windows with default positions of 5 s and 7 s; the player sits in window 1 at 1234
        // ms.
        collector.setPlayer(new w2.Player(new w2.Timeline(5_000_000, 7_000_000), 1, 1234), Looper.getMainLooper());
        collector.onPlaybackStateChanged(3);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
