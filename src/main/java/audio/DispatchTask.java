/*
 * Runnable that hands one stored exception to the dispatcher's listener on whatever thread runs
 * it; posting it to dispatcher.handler moves delivery to that thread.
 */
package audio;

/** Delivers an error to the dispatcher's listener; kind names the event (4: audio sink error). */
public class DispatchTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final Exception error;

    public DispatchTask(EventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        dispatcher.listener.accept(error);
    }
}
