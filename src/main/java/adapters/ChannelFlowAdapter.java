/*
 * Adapter through which values reach an existing FlowValue, synchronously on the emitting thread.
 */
package adapters;

import functions.FlowValue;

/** Forwards every value it receives to flow; the context argument is not used. */
public class ChannelFlowAdapter implements FlowValue {
    private final FlowValue flow;

    public ChannelFlowAdapter(FlowValue flow, Object context) {
        this.flow = flow;
    }

    @Override
    public void emit(Object value) {
        flow.emit(value);
    }
}
