/*
 * Empty metadata type with no fields or methods.
 */
package support;

public class ImageMetadata {
}
