/*
 * Empty interface; it declares no handler methods of its own.
 */
package h6;

public interface MessageHandler {
}
