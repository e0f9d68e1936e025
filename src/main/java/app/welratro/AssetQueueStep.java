/*
 * Bridges the removal chain to the upload chain. The entry produced once all removals are done
 * starts uploadNextAsset with the descriptor queue, which is stored here as pendingAssets.
 */
package app.welratro;

import java.util.ArrayDeque;

import app.callback.ResultListener;

import net.dordaren.data.entities.DayEntry;

public final class AssetQueueStep implements ResultListener {
  public final AssetManager assetManager;
  public final ArrayDeque pendingAssets;
  public final ResultListener callback;

  public AssetQueueStep(AssetManager assetManager, ArrayDeque pendingAssets,
      ResultListener callback) {
    this.assetManager = assetManager;
    this.pendingAssets = pendingAssets;
    this.callback = callback;
  }

  @Override public final void onResult(Object result) {
    assetManager.uploadNextAsset((DayEntry) result, pendingAssets, callback);
  }
}
