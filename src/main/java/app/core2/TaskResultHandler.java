package app.core2;

import app.callback.ResultCallback;

import app.analytics.ErrorReporter;

public final class TaskResultHandler implements ResultCallback
{
    public final BackupExportCallback owner;

    public TaskResultHandler(BackupExportCallback owner)
    {
        this.owner = owner;
    }

    /**
     * The task result is ignored; the caller receives the zip file of the export callback.
     */
    @Override
    public final void onSuccess(Object ignored)
    {
        SupportExportCallback supportCallback = this.owner.owner;
        // The written zip.
        supportCallback.callback.onSuccess(supportCallback.file);
    }

    @Override
    public final void onError(Object error)
    {
        // The caller is told first, with null instead of the exception, then the exception is
        // reported.
        Exception exception = (Exception) error;
        this.owner.owner.callback.onError(null);
        ErrorReporter.report(exception);
    }
}
