/*
 * Keeps the scopes requested at construction apart from those of the last connect, which records
 * its scopes array and replaces any earlier one.
 */
package connection;

public class Transcoder {
    public OutputListener outputListener;
    private final String[] scopes;
    /** The scopes of the open connection, or null before connect. */
    public String[] connectedScopes;

    public Transcoder(String... scopes) {
        this.scopes = scopes;
    }

    public String[] getScopes() {
        return scopes;
    }

    public void connect(Object account, String[] scopes) {
        connectedScopes = scopes;
    }
}
