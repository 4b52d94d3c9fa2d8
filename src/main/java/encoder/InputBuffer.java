/*
 * One-shot handle for encoder input: submit passes it to the encoder callback at most once, even
 * across threads, and future tells the caller when the encoder is done.
 */
package encoder;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class InputBuffer {
    /** True once the buffer is submitted or canceled. */
    public final AtomicBoolean closed = new AtomicBoolean();
    public long timestamp;
    public boolean endOfStream;
    /** Completed by the encoder when it is done with the buffer. */
    public final CompletableFuture<Object> future = new CompletableFuture<>();
    private final Consumer<InputBuffer> encoder;

    public InputBuffer(Consumer<InputBuffer> encoder) {
        this.encoder = encoder;
    }

    /** Closes the buffer and hands it to the encoder. */
    public void submit() {
        // compareAndSet makes a repeated submit, or a submit after closed was set, do nothing.
        if (closed.compareAndSet(false, true)) {
            encoder.accept(this);
        }
    }
}
