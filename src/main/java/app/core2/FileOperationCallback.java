package app.core2;

import java.io.File;

import app.callback.ResultCallback;

/**
 * Both outcomes go to owner.errorHandler: a failure goes to onError, and a success goes to
 * onSuccess with the file.
 */
public final class FileOperationCallback implements ResultCallback {

    public final BackupStarter owner;
    public final File file;

    public FileOperationCallback(BackupStarter owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override // app.callback.ResultCallback
    public final void onError(Object error) {
        // The error must be an Exception, or this cast throws.
        Exception exception = (Exception) error;
        owner.errorHandler.onError(exception);
    }

    @Override // app.callback.ResultCallback
    public final void onSuccess(Object result) {
        // The result carries no value. Only the file is reported.
        Void result2 = (Void) result;
        owner.errorHandler.onSuccess(file);
    }
}
