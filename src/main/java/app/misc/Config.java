/*
 * Empty marker interface; it declares no methods to implement.
 */
package app.misc;

public interface Config {
}
