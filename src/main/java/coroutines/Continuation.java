/*
 * Empty interface; it declares no methods of its own.
 */
package coroutines;

public interface Continuation {
}
