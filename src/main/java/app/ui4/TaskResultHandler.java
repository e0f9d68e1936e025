/*
 * Routes an async result by kind. Kind 0 treats first as a FileSaveTask and second as the hashed
 * File, then passes the hash to the screen's onPhotoReady with true. Every other kind treats first
 * as an AssetManager and second as a callback. It turns the result list into an Asset array and
 * starts an AssetSizeTask on the thread pool that reports to that callback.
 */
package app.ui4;

import android.os.AsyncTask;

import java.io.File;
import java.util.List;

import app.welratro.AssetManager;
import app.callback.ResultListener;
import net.dordaren.data.entities.assets.Asset;

public final class TaskResultHandler implements ResultListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskResultHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object result) {
        // The default branch is written first but runs only for kinds other than 0. Its return
        // keeps it from falling through into case 0.
        switch (kind) {
            default:
                AssetManager assetManager = (AssetManager) this.first;
                ResultListener callback = (ResultListener) this.second;
                List list = (List) result;

                new AssetManager.AssetSizeTask(assetManager.context, callback)
                        .executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR, (Asset[]) list.toArray(new Asset[0]));
                return;
            case 0:
                FileSaveTask fileSaveTask = (FileSaveTask) this.first;
                File file = (File) this.second;
                String md5Hash = (String) result;

                PhotoUploadPresenter presenter2 = fileSaveTask.screen;
                presenter2.onPhotoReady(file, md5Hash, true);
        }
    }
}
