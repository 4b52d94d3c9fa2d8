/*
 * Filter consulted once per frame header while a tag is decoded.
 */
package id3;

/** Picks the frames, by 4-character id, that a decoder keeps. */
public interface Id3Frames {
    boolean keep(String id);
}
