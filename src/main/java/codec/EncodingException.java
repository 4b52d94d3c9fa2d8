/*
 * Checked exception for encoding failures; YuvEncoder passes a null cause when compression returns
 * false.
 */
package codec;

public class EncodingException extends Exception {
    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
