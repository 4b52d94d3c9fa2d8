/*
 * Checked exception that carries a message and the underlying cause.
 */
package camera;

public class ImageProcessingException extends Exception {
    public ImageProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
