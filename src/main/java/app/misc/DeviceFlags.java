/*
 * Holds one static flag, fixed once at class load, that is true only when the build's manufacturer
 * matches one fixed string and the model matches either of two.
 */
package app.misc;

import platform.BuildInfo;

import device.DeviceCheck;

public abstract class DeviceFlags implements DeviceCheck {
    public static final boolean isAmazonFireTv =
            "Amazon".equals(BuildInfo.manufacturer)
                    && (
							"AFTM".equals(BuildInfo.model)
                    	||
							"AFTB".equals(BuildInfo.model)
                       );
}
