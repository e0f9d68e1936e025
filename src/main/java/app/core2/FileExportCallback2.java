/*
 * Continues a backup once an earlier step answers. An error goes to the BackupStarter, and a
 * success starts BackupManager.CopyAssetsTask with the base directory and the source file. The
 * files list and the listener stay reachable through this object for the ExportCompletionCallback
 * that gets the task's outcome.
 */
package app.core2;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

import app.image.ImageCompressor;

public final class FileExportCallback2 implements app.callback.ResultCallback {
    public final ImageCompressor settings;

    public final ArrayList files;

    public final File sourceFile;

    public final BackupStarter listener;

    public final File baseDir;

    public FileExportCallback2(ImageCompressor settings, ArrayList files, File sourceFile, BackupStarter listener, File baseDir) {
        this.settings = settings;
        this.files = files;
        this.sourceFile = sourceFile;
        this.listener = listener;
        this.baseDir = baseDir;
    }

    @Override
    public final void onError(Object error) {
        // The error must be an Exception, else the cast throws.
        this.listener.onError((Exception) error);
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is the anonymized image (or null): when set, it replaces every asset.
        File file = (File) result;
        ExportCompletionCallback completionCallback = new ExportCompletionCallback(this);
        BackupManager.CopyAssetsTask task = new BackupManager.CopyAssetsTask();
        task.compressor = this.settings;
        task.replacement = file;
        task.callback = completionCallback;
        // THREAD_POOL_EXECUTOR lets the copy run beside other AsyncTasks instead of waiting on the
        // serial default executor; baseDir comes before sourceFile in the argument array.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new File[]{this.baseDir, this.sourceFile});
    }
}
