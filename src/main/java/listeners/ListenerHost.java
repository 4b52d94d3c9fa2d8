/*
 * Sets or clears the one Listener that a host keeps.
 */
package listeners;

public interface ListenerHost {
    void setListener(Listener listener);

    void clearListener();
}
