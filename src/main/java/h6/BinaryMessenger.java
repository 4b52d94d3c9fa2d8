/*
 * Empty interface; it declares no messaging methods of its own.
 */
package h6;

public interface BinaryMessenger {
}
