/*
 * Watches the copy of a compressed photo into its cache target; on failure it deletes the temp and
 * target files held by the TempCopyCallback reached through its CompressErrorListener and reports
 * the exception, while success needs no further work.
 */
package app.photo2;

import app.analytics.ErrorReporter;

import app.callback.ResultCallback;

public final class DeleteOnErrorListener implements ResultCallback<Void, Exception> {

    public final CompressErrorListener owner;

    public DeleteOnErrorListener(CompressErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Exception error) {
        CompressErrorListener compressListener = owner;
        compressListener.owner.temp.delete();
        compressListener.owner.target.delete();
        ErrorReporter.report(error);
    }

    @Override
    public final void onSuccess(Void result) {
        // Do nothing
    }

}
