package app.core2;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;

public final class FileExportCallback2 implements app.callback.ResultCallback {
    public final archive.ArchiveSettings settings;

    public final ArrayList files;

    public final File sourceFile;

    public final ExportListener listener;

    public final File baseDir;

    public FileExportCallback2(archive.ArchiveSettings settings, ArrayList files, File sourceFile, ExportListener listener, File baseDir) {
        this.settings = settings;
        this.files = files;
        this.sourceFile = sourceFile;
        this.listener = listener;
        this.baseDir = baseDir;
    }

    @Override
    public final void onError(Object error) {
        this.listener.onError((Exception) error);
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is taken to be the File that the zip task writes into.
        File file = (File) result;
        ExportCompletionCallback completionCallback = new ExportCompletionCallback(this);
        ExportHelper.ZipTask task = new ExportHelper.ZipTask();
        task.settings = this.settings;
        task.file = file;
        task.callback = completionCallback;
        // Runs on AsyncTask's shared thread pool rather than its serial executor, so this zip does
        // not wait behind other queued tasks. The two inputs are baseDir and sourceFile, in that
        // order.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new File[]{this.baseDir, this.sourceFile});
    }
}
