/*
 * Reports an export's outcome to the backup manager. Success sets state 9 with the target and the
 * produced file, and failure sets state 8 with the target and the exception.
 */
package app.core2;

import java.io.File;

import app.callback.ResultCallback;
import app.di2.Pair2;

public final class ExportResultCallback2 implements ResultCallback {
    public final BackupManager backupManager;
    /** What the export was started for. */
    public final Object target;

    public ExportResultCallback2(BackupManager backupManager, Object target) {
        this.backupManager = backupManager;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value must be a File and the error value an Exception; any other type throws
        // ClassCastException.
        this.backupManager.setState(9, new Pair2<>(this.target, (File) obj));
    }

    @Override
    public final void onError(Object obj) {
        this.backupManager.setState(8, new Pair2<>(this.target, (Exception) obj));
    }
}
