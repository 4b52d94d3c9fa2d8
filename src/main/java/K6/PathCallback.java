/*
 * Callback that receives a single path string as its result.
 */
package K6;

public interface PathCallback {
    void onResult(String path);
}
