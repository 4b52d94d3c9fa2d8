/*
 * Holds one fixed int and one mutable boolean, both set at construction.
 */
package v4;

public class PluginSettings {
    public final int a;
    public boolean b;

    public PluginSettings(int a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
