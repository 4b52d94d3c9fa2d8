package app.camera.jpeg;

import java.util.concurrent.CompletableFuture;

/** A result that ResultReporter completes once, with a value or a failure. */
public class ResultCallback extends CompletableFuture<Object> {
}
