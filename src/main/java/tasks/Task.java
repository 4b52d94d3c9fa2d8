/*
 * Result holder: setResult stores a value and marks the task complete; until then getResult
 * returns null and isComplete returns false.
 */
package tasks;

public class Task {
    private boolean complete;
    private Object result;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public boolean isComplete() {
        return complete;
    }

    public Object getResult() {
        return result;
    }
}
