// Stand-in for the CameraX quirk marking devices that do not call a capture session's onClosed.
package androidx.camera.camera2.internal.compat.quirk;

public class CaptureSessionOnClosedNotCalledQuirk {
}
