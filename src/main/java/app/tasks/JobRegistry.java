package app.tasks;

import components.Job;
import maps.CursorMap;

/** Jobs by key; the map is made on the first add. */
public final class JobRegistry {
    public CursorMap<Object, Job> jobs;

    public void add(Object key, Job job) {
        if (jobs == null) {
            jobs = new CursorMap<>();
        }
        jobs.put(key, job);
    }
}
