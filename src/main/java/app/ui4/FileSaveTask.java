/*
 * Refreshing starts an MD5 hash of the file on the shared AsyncTask thread pool. The result comes
 * back through a kind-0 TaskResultHandler, which hands the file and its hash to the screen's
 * onPhotoReady.
 */
package app.ui4;

import android.os.AsyncTask;

import java.io.File;

import app.callback.Refreshable;
import app.util2.FileHasher;

public final class FileSaveTask implements Refreshable {
    public final PhotoUploadPresenter screen;
    public final File file;

    public FileSaveTask(PhotoUploadPresenter screen, File file) {
        this.screen = screen;
        this.file = file;
    }

    @Override
    public void refresh() {
        // Each refresh call starts a new hashing task; none is cancelled or reused.
        new FileHasher.Md5Task(new TaskResultHandler(
                0, this, this.file))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.file);
    }
}
