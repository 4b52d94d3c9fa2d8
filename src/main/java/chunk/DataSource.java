/*
 * Empty interface for data sources; it declares no methods to implement.
 */
package chunk;

public interface DataSource {
}
