/*
 * Empty media-item type passed to onMediaItemTransition.
 */
package w2;

public class MediaItem {
}
