package callback;

/** Receives the one result of an action (a chosen item, a confirmation, a rating). */
public interface ResultCallback<T> {
    void onResult(T result);
}
