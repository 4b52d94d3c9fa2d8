/*
 * Empty marker interface for media chunks; it declares no methods.
 */
package chunk;

public interface Chunk {
}
