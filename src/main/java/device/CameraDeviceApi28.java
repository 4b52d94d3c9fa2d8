/*
 * Pairs a camera2 CameraDevice with an untyped extra object, both fixed at construction.
 */
package device;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceApi28 {
    public final CameraDevice device;
    public final Object extra;

    public CameraDeviceApi28(CameraDevice device, Object extra) {
        this.device = device;
        this.extra = extra;
    }
}
