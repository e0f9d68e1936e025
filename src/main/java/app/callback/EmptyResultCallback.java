/*
 * A ResultCallback that ignores both outcomes: its success and error handlers are final and empty.
 */
package app.callback;

public final class EmptyResultCallback<TSuccess, TError> implements ResultCallback<TSuccess, TError> {
    @Override
    public final void onError(TError t) {
    }

    @Override
    public final void onSuccess(TSuccess tsuccess) {
    }
}
