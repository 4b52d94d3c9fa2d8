/*
 * Empty marker type that onLoadError returns; it carries no state.
 */
package loader;

public class LoadErrorAction {
}
