/*
 * Adapts a file copy result to the compression callback: a successful copy of a pre-compressed
 * file reports the copy's destination file as the result, and any copy failure becomes a fixed
 * error message without the exception.
 */
package app.photo2;

import java.io.File;

import app.analytics.ErrorReporter;

import app.callback.ResultCallback;

public final class CopyResultListener implements ResultCallback<Void, Exception> {

    public final ResultCallback<File, String> listener;

    public final File file;

    public CopyResultListener(ResultCallback<File, String> listener, File file) {
        this.listener = listener;
        this.file = file;
    }

    @Override
    public final void onError(Exception error) {
        listener.onError("Cannot copy pre-compressed file!");
    }

    @Override
    public final void onSuccess(Void result) {
        ErrorReporter.log("Pre-compressed file used!");
        listener.onSuccess(file);
    }

}
