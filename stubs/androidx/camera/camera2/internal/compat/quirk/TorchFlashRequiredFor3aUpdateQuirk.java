// Stand-in for the CameraX quirk marking devices that need torch for 3A; a holds the camera's AE modes.
package androidx.camera.camera2.internal.compat.quirk;

public class TorchFlashRequiredFor3aUpdateQuirk {
    public final int[] a;

    public TorchFlashRequiredFor3aUpdateQuirk(int[] a) {
        this.a = a;
    }
}
