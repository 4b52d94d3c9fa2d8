/*
 * A task with a single run method that takes no argument and returns nothing.
 */
package image;

public interface ExecutableTask {
    void run();
}
