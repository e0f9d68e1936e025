/*
 * Deletes the local files of assets that no longer appear in storage. The given local assets are
 * keyed by checksum, and every checksum found in the freshly loaded stored assets is removed from
 * that map. Whatever remains has its file deleted on the thread pool. When nothing remains, the
 * callback is refreshed directly.
 */
package app.welratro;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.backup2.RestoreSuccessCallback;
import app.callback.ResultListener;
import app.util2.FileUtils;

import net.dordaren.data.entities.assets.Asset;

public final class AssetDiffHandler implements ResultListener {
  public final AssetManager assetManager;
  public final List localAssets;
  public final RestoreSuccessCallback callback;

  public AssetDiffHandler(AssetManager assetManager, List localAssets,
      RestoreSuccessCallback callback) {
    this.assetManager = assetManager;
    this.localAssets = localAssets;
    this.callback = callback;
  }

  @Override public final void onResult(Object result) {
    List remoteAssets = (List) result;
    // files of the given assets whose checksum is not stored any more get deleted
    HashMap map = new HashMap();
    Asset asset;
    Iterator localIter = localAssets.iterator();
    // Local assets sharing a checksum collapse to the last one put, so only its file path is kept.
    while (localIter.hasNext()) {
      asset = (Asset) localIter.next();
      map.put(asset.getChecksum(), asset);
    }
    Iterator remoteIter = remoteAssets.iterator();
    while (remoteIter.hasNext()) {
      asset = (Asset) remoteIter.next();
      map.remove(asset.getChecksum());
    }
    // Example: local checksums {a, b, c} and stored {b} leave {a, c}, so two files are deleted.
    if (!map.isEmpty()) {
      Collection values = map.values();
      ArrayList files = new ArrayList();
      if (values != null) {
        Iterator assetIter = values.iterator();
        while (assetIter.hasNext()) {
          asset = (Asset) assetIter.next();
          files.add(AssetManager.assetFile(assetManager.context, asset));
        }
      }
      // The callback goes to the delete task instead of being refreshed here, so it fires after
      // the deletion rather than before.
      new FileUtils.DeleteFilesTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
          (File[]) files.toArray(new File[0]));
      return;
    }
    callback.refresh();
  }
}
