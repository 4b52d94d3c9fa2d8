/*
 * Cursor over a byte array for big-endian reads; reading past the end throws
 * ArrayIndexOutOfBoundsException.
 */
package parsing;

public class ParsableBytes {
    public final byte[] data;
    private int position;

    public ParsableBytes(int length) {
        data = new byte[length];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedInt24() {
        // Operands are evaluated left to right, so the bytes 01 02 03 give 0x010203.
        return (next() << 16) | (next() << 8) | next();
    }

    /** Reads ID3's 4-byte size, 7 bits a byte. */
    public int readSize() {
        // The bytes 00 00 02 01 give (2 << 7) | 1 = 257.
        return (next() << 21) | (next() << 14) | (next() << 7) | next();
    }

    private int next() {
        return data[position++] & 0xFF;
    }
}
