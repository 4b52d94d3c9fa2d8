/*
 * Abstract encoder base that stores an int kind, fixed by subclasses at construction.
 */
package x;

/** An encoder setup; kind selects the variant. */
public abstract class AudioEncoder {
    public final int kind;

    protected AudioEncoder(int kind) {
        this.kind = kind;
    }
}
