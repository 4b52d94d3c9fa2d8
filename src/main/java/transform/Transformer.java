/*
 * Single-method function from one value to another, used for asynchronous transforms.
 */
package transform;

public interface Transformer {
    Object apply(Object value);
}
