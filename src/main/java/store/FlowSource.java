/*
 * Source that runs a flow with a continuation and exposes its state flow.
 */
package store;

import coroutines.Continuation;
import flows.StateFlow;
import functions.FlowValue;

public interface FlowSource {
    Object invokeFlow(FlowValue flow, Continuation cont);

    StateFlow getFlow();
}
