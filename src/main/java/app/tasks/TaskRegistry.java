package app.tasks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import session.OpenRequest;

/** Open requests in the order they were made, and those not yet settled. */
public final class TaskRegistry {
    public final Object lock = new Object();
    /**
     * Insertion-ordered, so unsettled requests are walked in the order they were made.
     */
    public final Set<OpenRequest> pendingRequests = new LinkedHashSet<>();
    private final List<OpenRequest> requests = new ArrayList<>();

    public void add(OpenRequest request) {
        // Both collections change under the same lock, so readers never see one updated without
        // the other.
        synchronized (lock) {
            requests.add(request);
            pendingRequests.add(request);
        }
    }

    /** A copy, so callers can finish requests while walking it. */
    public List<OpenRequest> getRequests() {
        synchronized (lock) {
            return new ArrayList<>(requests);
        }
    }
}
