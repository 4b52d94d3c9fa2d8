/*
 * Camera image abstraction: planes expose raw bytes with their strides, and close releases the
 * image. YuvEncoder reads a sample at (x, y) from byte y * rowStride + x * pixelStride, so
 * rowStride 640 and pixelStride 2 put (2, 1) at 644.
 */
package camera;

import java.nio.ByteBuffer;

/** A camera image: its planes, and close() to release it. */
public interface CameraImage {
    Plane[] getPlanes();

    void close();

    /** One plane: its bytes, and the byte distances between rows and between pixels. */
    class Plane {
        public final ByteBuffer buffer;
        public final int rowStride;
        public final int pixelStride;

        public Plane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
