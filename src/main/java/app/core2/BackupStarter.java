/*
 * Starts a backup once a preceding step succeeds: onSuccess chooses the target zip file in the
 * backup directory and runs a zip task over the stored paths on the shared thread pool, with
 * FileOperationCallback handling the result. Errors from that preceding step go straight to the
 * export error handler.
 */
package app.core2;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import app.callback.ResultCallback;
import app.util2.FileUtils;

public final class BackupStarter implements ResultCallback
{
    public final BackupManager backupManager;
    public final boolean snapshot;
    public final ArrayList paths;
    public final ExportResultCallback2 errorHandler;

    public BackupStarter(BackupManager backupManager, boolean snapshot, ArrayList paths, ExportResultCallback2 errorHandler)
    {
        this.backupManager = backupManager;
        this.snapshot = snapshot;
        this.paths = paths;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onError(Object o)
    {
        // The object passed in must be an Exception, or this cast throws ClassCastException
        // instead of reaching the handler.
        errorHandler.onError((Exception) o);
    }

    @Override
    public final void onSuccess(Object o)
    {
        long now = System.currentTimeMillis();
        File zipFile;

        if (snapshot) {
            // Snapshots use a fixed name. Regular backups are named backup_<formatted
            // date>.dordaren.
            zipFile = new File(backupManager.getBackupDirectory(), "snapshot");
        } else {
            zipFile = new File(backupManager.getBackupDirectory(), "backup_" + BackupManager.DATE_FORMAT.format(new Date(now)) + ".dordaren");
        }

        // The result object is not used; reaching onSuccess is the only signal needed to start
        // zipping.
        FileOperationCallback callback = new FileOperationCallback(this, zipFile);
        FileUtils.ZipFilesTask task = new FileUtils.ZipFilesTask();
        task.callback = callback;
        task.sourceFiles = paths;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, zipFile);
    }
}
