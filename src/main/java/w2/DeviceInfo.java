/*
 * Empty device-info type passed to onDeviceInfoChanged.
 */
package w2;

public class DeviceInfo {
}
