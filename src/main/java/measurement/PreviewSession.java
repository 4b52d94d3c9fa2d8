/*
 * Two storage kinds, declared in the order AD_STORAGE then ANALYTICS_STORAGE.
 */
package measurement;

/** The kinds of storage that consent is given for. */
public enum PreviewSession {
    AD_STORAGE, ANALYTICS_STORAGE
}
