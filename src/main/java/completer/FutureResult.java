/*
 * Empty class; it declares no fields or methods of its own.
 */
package completer;

public class FutureResult {
}
