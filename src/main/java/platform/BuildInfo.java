/*
 * Device manufacturer and model, copied from Build once at class initialization.
 */
package platform;

import android.os.Build;

public class BuildInfo {
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String model = Build.MODEL;
}
