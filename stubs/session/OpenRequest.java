// Stand-in for the camera library's capture session opener (outside code): listed in its registry when made.
package session;

import app.tasks.TaskRegistry;

public class OpenRequest {
    public final TaskRegistry registry;
    public boolean finished;

    public OpenRequest(TaskRegistry registry) {
        this.registry = registry;
        registry.add(this);
    }

    public void finish() {
        finished = true;
    }
}
