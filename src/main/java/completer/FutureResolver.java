/*
 * Takes a FutureResult completer and returns an untyped Object.
 */
package completer;

public interface FutureResolver {
    Object attach(FutureResult completer);
}
