/*
 * Walks the ID3v2 frame headers in a tag buffer and keeps copies of the frames Id3Frames accepts,
 * in tag order, as Metadata.
 */
package id3;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import metadata.Metadata;

public class Id3Decoder {
    private final Id3Frames frames;

    public Id3Decoder(Id3Frames frames) {
        this.frames = frames;
    }

    /** Reads the frames of a whole ID3v2.3/2.4 tag (header included) until padding or the end. */
    public Metadata decode(byte[] tag, int size) {
        Map<String, byte[]> kept = new LinkedHashMap<>();
        // tag[3] is the major version: version 4 stores sizes with 7 bits per byte, so the bytes
        // 00 00 01 00 give 128 there but 256 otherwise.
        int shift = tag[3] == 4 ? 7 : 8;
        int pos = 10;
        while (pos + 10 <= size && tag[pos] != 0) {
            String id = new String(tag, pos, 4, StandardCharsets.ISO_8859_1);
            int length = 0;
            for (int i = pos + 4; i < pos + 8; i++) {
                length = (length << shift) | (tag[i] & 0xFF);
            }
            pos += 10;
            // A frame whose body would run past size ends the walk, and the frames read before it
            // are kept.
            if (pos + length > size) {
                break;
            }
            if (frames.keep(id)) {
                kept.put(id, Arrays.copyOfRange(tag, pos, pos + length));
            }
            pos += length;
        }
        return new Metadata(kept);
    }
}
