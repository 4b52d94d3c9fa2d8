/*
 * Maps a settings result to a Task.
 */
package tasks;

public interface SettingsHandler {
    Task handleSettings(Object result);
}
