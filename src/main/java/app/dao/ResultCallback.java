/*
 * Callback that receives either a failure or a result of type T.
 */
package app.dao;

public interface ResultCallback<T> {
    void onError(Throwable error);

    void onSuccess(T result);
}
