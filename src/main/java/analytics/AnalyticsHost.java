/*
 * Takes an exposure event as a Bundle of parameters to log.
 */
package analytics;

import android.os.Bundle;

public interface AnalyticsHost {
    void logExposure(Bundle bundle);
}
