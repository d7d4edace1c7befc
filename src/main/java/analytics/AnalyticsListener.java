package analytics;

/** A listener told of player events. */
public interface AnalyticsListener {
    void onPlayerEvent();
}
