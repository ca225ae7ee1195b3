// Stand-in for the media player's posted audio session id update (outside code).
package media;

public final class AnalyticsEvent implements Runnable {
    private final Analytics analytics;
    private final Integer sessionId;

    /** kind 0, the only one used, applies the session id. */
    public AnalyticsEvent(Analytics analytics, Integer sessionId, int kind) {
        this.analytics = analytics;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        analytics.appliedSessionId = sessionId;
    }
}
