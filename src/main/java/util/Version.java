package util;

import android.os.Build;

public class Version {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
