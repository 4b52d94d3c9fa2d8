/*
 * Immutable pair of a host object and an int kind.
 */
package callbacks;

public class Callback {
    public final Object host;
    public final int kind;

    public Callback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }
}
