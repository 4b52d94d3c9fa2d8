// Stand-in for the CameraX quirk holding the AE target FPS range to use on legacy devices.
package androidx.camera.camera2.internal.compat.quirk;

import android.util.Range;

public class AeFpsRangeLegacyQuirk {
    public final Range<Integer> a;

    /**
     * Stores the given range, unlike CameraX, which derives it from camera characteristics.
     */
    public AeFpsRangeLegacyQuirk(Range<Integer> a) {
        this.a = a;
    }
}
