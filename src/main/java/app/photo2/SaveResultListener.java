/*
 * Bridges the gallery write task to the save callback: an error is forwarded as is, and success
 * reports the Uri fixed at construction, because the write itself yields no value.
 */
package app.photo2;

import android.net.Uri;

import app.callback.ResultCallback;

public final class SaveResultListener implements ResultCallback<Void, Exception> {

    public final ResultCallback<Uri, Exception> listener;

    public final Uri uri;

    public SaveResultListener(ResultCallback<Uri, Exception> listener, Uri uri) {
        this.listener = listener;
        this.uri = uri;
    }

    @Override
    public final void onError(Exception error) {
        listener.onError(error);
    }

    @Override
    public final void onSuccess(Void result) {
        listener.onSuccess(uri);
    }

}
