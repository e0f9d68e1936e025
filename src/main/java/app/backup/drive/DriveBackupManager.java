/*
 * Implements DriveBackupApi by configuring one-shot AsyncTasks and running each on the shared
 * thread-pool executor, so uploads, listings and restores run off the calling thread and may run
 * at the same time as one another. Each task gets the DriveClient and a listener object before it
 * starts. The last-upload time lives in AppPreferences, which getLastBackupTime reads and
 * resetLastBackupTime overwrites.
 */
package app.backup.drive;

import android.os.AsyncTask;

import app.cloud.LoadBackupsTask;
import app.cloud.RestoreBackupTask;
import app.cloud.UploadBackupTask;

import app.callback.ResultCallback;

import java.io.File;
import java.util.List;

import app.backup.BackupFileInfo;
import app.backup.BackupFileWriter;

import app.di2.AppPreferences;

import drive.DriveClient;

public class DriveBackupManager implements DriveBackupApi {

    @Override
    public long getLastBackupTime() {
        return AppPreferences.read(AppPreferences.lastUploadedBackupTime);
    }

    @Override
    public void uploadBackup(BackupFileWriter backupFileWriter, DriveClient driveClient, BackupCompletionCallback callback, File backupFile) {
        UploadCallback listener = new UploadCallback(this, callback, driveClient);
        // A new task is built on every call because an AsyncTask instance can be executed only
        // once.
        UploadBackupTask task = new UploadBackupTask();
        task.exception = null;
        task.listener = listener;
        task.driveClient = driveClient;
        // The backup is written to this file before the upload, and replaced by the next one.
        task.tempFile = backupFile;
        // Every field is assigned before this call. The writer goes in as the single varargs
        // parameter, while the target file goes in through tempFile.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new BackupFileWriter[]{backupFileWriter});
    }

    @Override
    public void listBackups(DriveClient driveClient, BackupListCallback backupListCallback) {
        // Adapts the untyped task outcome to BackupListCallback. The result is cast to
        // List<BackupFileInfo> without a runtime check of its element type, so a non-List result
        // would throw ClassCastException at the cast.
        AsyncTaskResultCallback listener = new AsyncTaskResultCallback() {

            @Override
            public void onSuccess(Object result) {
                backupListCallback.onBackupsListed((List<BackupFileInfo>) result);
            }

            @Override
            public void onError(Exception e) {
                backupListCallback.onError(e);
            }
        };
        LoadBackupsTask task = new LoadBackupsTask();
        task.exception = null;
        task.driveClient = driveClient;
        // The adapter is wrapped together with this manager, because ListBackupsCallback is the
        // listener type the task accepts.
        task.listener = new ListBackupsCallback(this, listener);
        // Listing takes no parameters, so an empty Void array is passed.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public void downloadBackup(BackupFileInfo backupFileInfo, DriveClient driveClient, ResultCallback<Void, Exception> callback) {
        RestoreBackupTask task = new RestoreBackupTask();
        task.exception = null;
        task.callback = callback;
        task.driveClient = driveClient;
        // Only the file name of the chosen backup reaches the task. The caller's callback is
        // handed over directly, with no adapter in between.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{backupFileInfo.fileName});
    }

    /** What an upload reports to: the caller's callback, and the client a cleanup then uses. */
    public static final class UploadCallback {
        public final DriveBackupManager owner;
        public final BackupCompletionCallback callback;
        public final DriveClient driveClient;

        public UploadCallback(DriveBackupManager owner, BackupCompletionCallback callback, DriveClient driveClient) {
            this.owner = owner;
            this.callback = callback;
            this.driveClient = driveClient;
        }
    }

    /** The outcome of a task: its result, or the exception that stopped it. */
    public interface AsyncTaskResultCallback {
        /**
         * The result arrives as Object, and implementations cast it to the type they expect, as
         * listBackups does.
         */
        void onSuccess(Object result);

        void onError(Exception e);
    }

    /** What a listing reports to. */
    public static final class ListBackupsCallback {
        public final DriveBackupManager owner;
        public final AsyncTaskResultCallback callback;

        public ListBackupsCallback(DriveBackupManager owner, AsyncTaskResultCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }
    }

    @Override
    public void resetLastBackupTime() {
        // Writes -1 under the same preference key that getLastBackupTime reads.
        AppPreferences.write(AppPreferences.lastUploadedBackupTime, -1L);
    }
}
