/*
 * Plain holder of nine log sinks, one per level and origin; every field stays null until it is
 * assigned.
 */
package measurement;

/** One log sink per level and origin. */
public class CaptureSettings {
    public EventSink verboseSink;
    public EventSink errorSink;
    public EventSink serviceErrorSink;
    public EventSink internalErrorSink;
    public EventSink debugSink;
    public EventSink warningSink;
    public EventSink serviceWarningSink;
    public EventSink internalWarningSink;
    public EventSink infoSink;
}
