/*
 * Shared default error action; the tests compare results against it by identity.
 */
package upstream;

import loader.LoadErrorAction;

public class LoadResults {
    public static final LoadErrorAction DEFAULT = new LoadErrorAction();
}
