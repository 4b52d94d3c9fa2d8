/*
 * Immutable frame that carries only an int error code.
 */
package frames;

public class Frame {
    public final int errorCode;

    public Frame(int errorCode) {
        this.errorCode = errorCode;
    }
}
