/*
 * Holds one replaceable Listener reference, null until it is assigned.
 */
package control;

import listeners.Listener;

public class Controller {
    public Listener listener;
}
