/*
 * Receives one event at a time through success.
 */
package events;

public interface EventSink {
    void success(Object event);
}
