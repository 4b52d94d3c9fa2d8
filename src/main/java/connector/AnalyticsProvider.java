/*
 * An AnalyticsConnector under another name; it adds no methods.
 */
package connector;

public interface AnalyticsProvider extends AnalyticsConnector {
}
