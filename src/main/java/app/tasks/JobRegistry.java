package app.tasks;

import components.Job;

import java.util.LinkedHashMap;

/** Jobs by key; the map is made on the first add. */
public final class JobRegistry {
    public LinkedHashMap<Object, Job> jobs;

    public void add(Object key, Job job) {
        if (jobs == null) {
            jobs = new LinkedHashMap<>();
        }
        // A repeated key replaces the job but keeps its first position.
        jobs.put(key, job);
    }
}
