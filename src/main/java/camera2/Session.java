/*
 * Bundles the collaborators a session is given at construction with a fresh lock object per
 * instance; callbacks is the only field that can be replaced later.
 */
package camera2;

import java.util.List;
import java.util.concurrent.ExecutorService;

import registry.SessionRegistry;
import support.SessionCallback;

public class Session {
    public final Object lock = new Object();
    public List<SessionCallback> callbacks;
    public final ExecutorService processor;
    public final SessionRegistry registry;

    public Session(List<SessionCallback> callbacks, ExecutorService processor, SessionRegistry registry) {
        this.callbacks = callbacks;
        this.processor = processor;
        this.registry = registry;
    }
}
