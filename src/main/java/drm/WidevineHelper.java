/*
 * Holds the Widevine DRM system UUID as a shared constant.
 */
package drm;

import java.util.UUID;

public class WidevineHelper {
    public static final UUID uuid = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
}
