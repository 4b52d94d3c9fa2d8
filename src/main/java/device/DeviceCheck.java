/*
 * Empty interface; it declares no checks or other methods.
 */
package device;

public interface DeviceCheck {
}
