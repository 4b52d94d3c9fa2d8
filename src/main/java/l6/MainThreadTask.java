/*
 * A Runnable subtype that adds no methods of its own.
 */
package l6;

public interface MainThreadTask extends Runnable {
}
