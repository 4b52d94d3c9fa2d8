/*
 * Holds the BinaryMessenger it was built with, fixed at construction.
 */
package l6;

/** The message codec of a messenger. */
public class MessageCodec {
    public final h6.BinaryMessenger messenger;

    public MessageCodec(h6.BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
