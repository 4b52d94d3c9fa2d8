/*
 * Empty metadata type passed to onMediaMetadataChanged.
 */
package w2;

public class MediaMetadata {
}
