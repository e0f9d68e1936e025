/*
 * Once the export step succeeds, runs a CheckAssetsTask over the entry assets storage directory
 * and forwards its outcome, or an earlier error, to the WelraTro callback.
 */
package app.core2;

import android.os.AsyncTask;

import app.welratro.EntryAssetsModule;
import app.callback.ResultCallback;
import app.di2.Modules;

import java.io.File;
import app.core2.BackupManager.CheckAssetsTask;

public final class FileExportCallback implements ResultCallback {
    public final WelraTroCallback callback;

    public FileExportCallback(BackupManager backupManager, WelraTroCallback welraTroCallback) {
        this.callback = welraTroCallback;
    }

    @Override
    public final void onError(Object obj) {
        Exception exc = (Exception) obj;
        this.callback.onError(exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        ResultCallbackWrapper wrapper = new ResultCallbackWrapper(this);
        CheckAssetsTask checkFilesTask = new CheckAssetsTask();
        checkFilesTask.callback = wrapper;
        // The task runs on the thread pool rather than the calling thread, and its result comes
        // back through ResultCallbackWrapper.
        checkFilesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new File[]{Modules.get(EntryAssetsModule.class).getStorageDirectory()});
    }
}
