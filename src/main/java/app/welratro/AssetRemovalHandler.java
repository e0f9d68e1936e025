/*
 * Handles the result of removing one asset. It drops the asset from the entry, deletes its local
 * file when removal succeeded, then continues with the next queued asset.
 */
package app.welratro;

import java.io.File;
import java.util.ArrayDeque;

import app.callback.ResultListener;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.assets.Asset;

public final class AssetRemovalHandler implements ResultListener {
  public final AssetManager assetManager;
  public final DayEntry entry;
  public final Asset asset;
  public final ArrayDeque queue;
  public final ResultListener callback;

  public AssetRemovalHandler(AssetManager assetManager, DayEntry entry, Asset asset,
      ArrayDeque queue, ResultListener callback) {
    this.assetManager = assetManager;
    this.entry = entry;
    this.asset = asset;
    this.queue = queue;
    this.callback = callback;
  }

  @Override public final void onResult(Object result) {
    Boolean success = (Boolean) result;
    // The asset leaves the entry even when removal failed or returned null; only the file deletion
    // depends on success.
    DayEntry updatedEntry = entry.withAssetRemoved(asset);
    if (Boolean.TRUE.equals(success)) {
      File file = AssetManager.assetFile(assetManager.context, asset);
      // A failed delete is only logged and does not stop the chain.
      if (file.exists() && file.canRead() && !file.delete())
        com.google.gson.internal.ErrorLogger.log("Asset file could not be deleted!");
    }
    assetManager.removeAssetsFromEntry(updatedEntry, queue, callback);
  }
}
