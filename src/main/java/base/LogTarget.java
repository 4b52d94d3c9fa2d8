/*
 * Mutable holder for a single host object reference, null at first.
 */
package base;

public class LogTarget {
    public Object host;
}
