/*
 * Callback notified through onClose when a session closes.
 */
package support;

public interface SessionCallback {
    void onClose();
}
