/*
 * Holds capture settings and offers a guard that fails fast with IllegalStateException when the
 * settings are null.
 */
package measurement;

public class EventStore {
    public CaptureSettings captureSettings;

    public static void checkInitialized(CaptureSettings settings) {
        if (settings == null) {
            throw new IllegalStateException("Capture settings are not initialized");
        }
    }
}
