/*
 * Empty class; it declares no fields or methods of its own.
 */
package O2;

public class Metadata {
}
