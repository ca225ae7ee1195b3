package app.tasks;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of strings kept in one SharedPreferences key; DispatchRunnable kind 0 writes it back. */
public final class PrefsWriter {
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    /**
     * Starts empty: the constructor does not load what the key already holds.
     */
    public final ArrayDeque<String> values = new ArrayDeque<>();

    public PrefsWriter(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
