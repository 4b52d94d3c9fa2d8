/*
 * Looks quirks up by type, scanning them in the order they were passed to the constructor.
 */
package quirks;

/** The quirks that apply to this device, looked up by class. */
public class CameraQuirkSource {
    private final Object[] quirks;

    public CameraQuirkSource(Object... quirks) {
        this.quirks = quirks;
    }

    /** Returns the quirk that is an instance of type, or null when the device has none. */
    public Object getQuirk(Class type) {
        for (Object quirk : quirks) {
            // The first match wins. A null entry never matches because isInstance(null) is false,
            // so a source built from a single null quirk finds nothing.
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
