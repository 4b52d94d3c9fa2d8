/*
 * Reads ahead over an in-memory byte array with one peek position that only moves forward;
 * peekFully advances first, then copies the bytes it just passed.
 */
package extractor;

import java.io.EOFException;

/**
 * Peeks into input bytes. Past the end both peek methods throw EOFException, undeclared,
 * unless allowEndOfInput is set and nothing is left, when they return false.
 */
public class ExtractorInput {
    private final byte[] data;
    public int peekPosition;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // After the advance, peekPosition - length is the old position, so peeking 3 bytes at
        // position 4 copies data[4..6] and leaves the position at 7.
        System.arraycopy(data, peekPosition - length, target, offset, length);
        return true;
    }

    public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
        if (peekPosition + length > data.length) {
            // Only input that is used up exactly at peekPosition returns false; asking for 3 bytes
            // with 2 left still throws.
            if (allowEndOfInput && peekPosition == data.length) {
                return false;
            }
            throw ExtractorInput.<RuntimeException>sneaky(new EOFException());
        }
        peekPosition += length;
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
