/*
 * Checked exception with only the default constructor, so it has no message or cause.
 */
package camera;

public class CodecFailure extends Exception {
}
