/*
 * Empty video-size type passed to onVideoSizeChanged.
 */
package x3;

public class VideoSize {
}
