/*
 * Holds one replaceable pending FutureResult, null until it is assigned.
 */
package futures;

import completer.FutureResult;

public class FutureImpl {
    public FutureResult pendingResult;
}
