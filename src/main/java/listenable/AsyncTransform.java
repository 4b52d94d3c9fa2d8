/*
 * Maps a value to a ListenableResult that completes later.
 */
package listenable;

public interface AsyncTransform {
    ListenableResult apply(Object value);
}
