/*
 * Empty class; it declares no fields or methods of its own.
 */
package flows;

public class StateFlow {
}
