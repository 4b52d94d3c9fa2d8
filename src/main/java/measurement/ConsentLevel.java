/*
 * Consent sources, each tagged with a one-character code; UNSET uses a dash.
 */
package measurement;

public enum ConsentLevel {
    TCF('T'), API('A'), MANIFEST('M'), INITIALIZATION('I'), UNSET('-');

    public final char code;

    ConsentLevel(char code) {
        this.code = code;
    }
}
