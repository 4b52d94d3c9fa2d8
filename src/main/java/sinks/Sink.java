/*
 * Callback that receives frames one at a time through onFrame.
 */
package sinks;

import frames.Frame;

public interface Sink {
    void onFrame(Frame frame);
}
