/*
 * Empty interface; it declares no methods to implement.
 */
package futures;

public interface FutureTransform {
}
