/*
 * Logs a named analytics event with its origin and Bundle parameters.
 */
package connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
