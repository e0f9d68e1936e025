/*
 * Callback with separate handlers for a success value and an error value.
 */
package app.callback;

public interface ResultCallback<TSuccess, TError> {
    void onError(TError terror);

    void onSuccess(TSuccess tsuccess);
}
