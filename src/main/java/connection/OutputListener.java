/*
 * Receives frames that are passed on through forwardEvent.
 */
package connection;

import frames.Frame;

public interface OutputListener {
    void forwardEvent(Frame frame);
}
