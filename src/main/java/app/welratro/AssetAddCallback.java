/*
 * Continues the one-at-a-time upload chain once a descriptor's upload step has finished. On
 * success, the returned asset is added to the entry before the next queued descriptor is
 * processed. On error, the message is logged and the chain moves on with the unchanged entry, so
 * one failed upload never stops the remaining ones.
 */
package app.welratro;

import java.util.ArrayDeque;

import app.callback.ResultListener;
import app.callback.ResultCallback;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.assets.Asset;

public final class AssetAddCallback implements ResultCallback {
  public final AssetManager assetManager;
  public final DayEntry entry;
  /**
   * Holds the remaining descriptors; each step polls from this same queue.
   */
  public final ArrayDeque queue;
  public final ResultListener callback;

  public AssetAddCallback(AssetManager assetManager, DayEntry entry, ArrayDeque queue,
      ResultListener callback) {
    this.assetManager = assetManager;
    this.entry = entry;
    this.queue = queue;
    this.callback = callback;
  }

  @Override public final void onSuccess(Object result) {
    DayEntry updatedEntry = entry.withAssetAdded((Asset) result);
    assetManager.uploadNextAsset(updatedEntry, queue, callback);
  }

  @Override public final void onError(Object result) {
    // The error payload is cast to String, so callers must report failures as text.
    com.google.gson.internal.ErrorLogger.log((String) result);
    assetManager.uploadNextAsset(entry, queue, callback);
  }
}
