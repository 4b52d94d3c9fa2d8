/*
 * Empty interface; it declares no methods to implement.
 */
package decoder;

public interface Decryptor {
}
