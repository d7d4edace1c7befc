package o5;

/** Hears a media session's state events. */
public interface StateListener {
    void onBegin();

    void onEnd();

    void onStart();

    void onStop();

    void onSuccess();

    void onFailure();

    void onRetry();
}
