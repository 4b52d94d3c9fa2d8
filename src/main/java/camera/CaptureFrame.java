/*
 * Empty class; it declares no fields or methods of its own.
 */
package camera;

public class CaptureFrame {
}
