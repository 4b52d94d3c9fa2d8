package listenable;

import java.util.concurrent.Future;

/** A result that listeners can be added to through FutureWrapper. */
public interface ListenableResult extends Future<Object> {
}
