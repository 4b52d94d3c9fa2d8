/*
 * Pairs a camera2 CameraDevice with a handler of type a_2, both fixed at construction.
 */
package device;

import android.hardware.camera2.CameraDevice;

import io.flutter.plugin.editing.a_2;

public class CameraDeviceLegacy {
    public final CameraDevice device;
    public final a_2 handler;

    public CameraDeviceLegacy(CameraDevice device, a_2 handler) {
        this.device = device;
        this.handler = handler;
    }
}
