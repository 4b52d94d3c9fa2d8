/*
 * Empty subclass of LogTarget that adds no members of its own.
 */
package measurement;

import base.LogTarget;

public class EventLogger extends LogTarget {
}
