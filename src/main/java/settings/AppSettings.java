/*
 * Empty settings type with no fields or methods.
 */
package settings;

public class AppSettings {
}
