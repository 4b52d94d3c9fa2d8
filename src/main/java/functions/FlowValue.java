/*
 * Single-method sink that takes values one at a time.
 */
package functions;

/** Receives the values of a flow. */
public interface FlowValue {
    void emit(Object value);
}
