/*
 * Registry of open sessions guarded by one lock; the set ignores duplicate registrations and keeps
 * registration order.
 */
package registry;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import camera2.Session;

public class SessionRegistry {
    public final Object lock = new Object();
    public final LinkedHashSet<Session> sessions = new LinkedHashSet<>();

    /** A copy of the open sessions, in the order they were registered. */
    public ArrayList<Session> getSessions() {
        synchronized (lock) {
            // Copying under the lock lets callers iterate the result without holding the lock.
            return new ArrayList<>(sessions);
        }
    }
}
