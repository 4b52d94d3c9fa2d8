/*
 * Anything that holds an image and must release it through close.
 */
package camera;

public interface ImageHolder {
    void close();
}
