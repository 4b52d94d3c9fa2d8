/*
 * Receives incoming frames one at a time through dispatchEvent.
 */
package connection;

import frames.Frame;

public interface InputListener {
    void dispatchEvent(Frame frame);
}
