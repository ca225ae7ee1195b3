// Stand-in for the Play services task completion source (outside code).
package tasks;

public class TaskSource {
    public boolean complete;
    public Object result;

    public void setResult(Object result) {
        // A second call overwrites here, where the Play services source throws.
        this.result = result;
        this.complete = true;
    }
}
