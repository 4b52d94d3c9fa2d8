/*
 * Empty marker interface for samples; it declares no methods.
 */
package app.misc;

public interface Sample {
}
