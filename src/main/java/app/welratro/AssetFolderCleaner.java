/*
 * Runs after device state has been reset. It deletes the local assets folder and both photo temp
 * folders on the thread pool, handing the wrapped callback to the delete task.
 */
package app.welratro;

import android.os.AsyncTask;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.callback.Refreshable;
import app.util2.FileUtils;

public final class AssetFolderCleaner implements Refreshable {
  public final AssetManager assetManager;
  public final Refreshable callback;

  public AssetFolderCleaner(AssetManager assetManager, Refreshable callback) {
    this.assetManager = assetManager;
    this.callback = callback;
  }

  @Override public final void refresh() {
    // All three folders sit directly under the app's files directory; assets is the same root that
    // assetFile builds paths under.
    List dirs = Arrays.asList(
        new File(assetManager.context.getFilesDir(), "assets"),
        new File(assetManager.context.getFilesDir(), "photos_select_temp"),
        new File(assetManager.context.getFilesDir(), "photos_capture_temp"));
    new FileUtils.DeleteFilesTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
        (File[]) dirs.toArray(new File[0]));
  }
}
