/*
 * Decides a device state and then a cloud state for stored assets as a background job. runJob
 * marks each asset from assetRepository.getFormGroups() with device state 1 or -1, depending on
 * whether its file can be read, and saves them together. It then queries assets whose cloud state
 * is 0 and reports success at once when there are none. Otherwise it signs in silently through a
 * DriveCallback that wraps a SyncAssetsCallback, which is given the unset list and the shared
 * result callback. The static recordAssetCloudState buffers decided assets in the two public lists
 * and saves them in groups.
 */
package net.dordaren.tasks.backup;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.callback.ResultCallback;
import app.cloud.DriveCallback;
import app.cloud.SyncAssetsCallback;
import app.analytics.ErrorReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dordaren.data.entities.assets.Asset;

public class SyncAssetsWorker extends AssetsSyncWorkerBase {

  /**
   * Assets whose cloud state has been decided but not yet saved; recordAssetCloudState empties it
   * after each save.
   */
  public List<Asset> assetsHavingCloudStateDecided = Collections.emptyList();
  /**
   * Assets already written by recordAssetCloudState; its size plus the pending list's size gives
   * the logged progress.
   */
  public List<Asset> assetsHavingCloudStateSaved = Collections.emptyList();

  @Override // AssetsSyncWorkerBase
  public final String getLogPrefix() {
    return "Sync Assets - ";
  }

  @Override // AssetsSyncWorkerBase
  public final String getAnalyticsPrefix() {
    return "photos_sync_";
  }

  public SyncAssetsWorker(Context context, WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override
  public final void runJob() {

    List<Asset> assetsHavingDeviceStateDecided = new ArrayList<>();
    List<Asset> assets = assetRepository.getFormGroups();

    // When the query returns nothing, saveAssets is skipped and the logged count is 0.
    if (!assets.isEmpty()) {
      // 文件存在且可读则设备状态为 1，否则为 -1
      for (Asset asset : assets) {
        File assetFile = fileStorage.getAssetFile(asset);
        if (assetFile.exists() && assetFile.canRead()) {
          assetsHavingDeviceStateDecided.add(asset.withDeviceState(1));
          continue;
        }
        assetsHavingDeviceStateDecided.add(asset.withDeviceState(-1));
      }
      // One save for the whole list rather than one save per asset.
      assetRepository.saveAssets(assetsHavingDeviceStateDecided);
    }

    ErrorReporter.log(getLogPrefix() + "\"On device\" state decided for " + assetsHavingDeviceStateDecided.size() + " assets.");

    // Shared terminal callback: errors go to handleFailure, and success finishes the work with the
    // foreground-notification flag in its output Data.
    ResultCallback<Void, Throwable> syncAssetCloudStateCallback = new ResultCallback<Void, Throwable>() {
      @Override
      public void onError(Throwable error) {
        handleFailure(error);
      }

      @Override
      public void onSuccess(Void res) {
        ErrorReporter.logEvent(getAnalyticsPrefix() + "finished_success");
        ErrorReporter.log(getLogPrefix() + "Finishing with success.");
        Data data = new Data.Builder().putBoolean("IS_FOREGROUND_NOTIFICATION_VISIBLE", foregroundNotificationShown).build();
        finishWork(ListenableWorker.Result.success(data));
      }
    };

    // 查询：查询为 0（待判断）的照片
    List<Asset> assetsHavingCloudStateUnset = assetRepository.getAssetsByCloudState(0);

    if (!assetsHavingCloudStateUnset.isEmpty()) { // （有asset呢，确认asset在不在cloud中）

      // 待判断的照片
      SyncAssetsCallback assetsCloudStateCallback = new SyncAssetsCallback(this, assetsHavingCloudStateUnset, syncAssetCloudStateCallback);

      DriveCallback syncAssetListCallback = new DriveCallback(this, assetsCloudStateCallback);

      // Finishing the work is left to the callback chain started here, not to runJob.
      taskRunner.trySilentSignIn2(syncAssetListCallback);

    } else {
      ErrorReporter.log(getLogPrefix() + "\"In cloud state\" decided for " + "0" + " assets.");
      // Nothing needs a cloud check, so success is delivered directly with a null result and no
      // sign-in happens.
      syncAssetCloudStateCallback.onSuccess(null);
    }
  }

  // 每累计 10 个已判断的资产，批量写入数据库
  public static void recordAssetCloudState(SyncAssetsWorker worker, Asset asset, List<Asset> allAssets) {
    worker.assetsHavingCloudStateDecided.add(asset);
    // Saving happens only once ten assets are pending; with 25 assets, saves happen at the 10th
    // and 20th, leaving 5 in the pending list when the method returns.
    if (worker.assetsHavingCloudStateDecided.size() >= 10) {
      // Progress is (saved + pending) * 100 / total, rounded: with 10 saved, 10 pending and 40 in
      // total it logs 50%.
      ErrorReporter.log(worker.getLogPrefix() + "\"In cloud state\" decided for " + String.format("%d%%", Math.round((worker.assetsHavingCloudStateSaved.size() + worker.assetsHavingCloudStateDecided.size()) * 100.0f / allAssets.size())));
      if (!worker.assetsHavingCloudStateDecided.isEmpty()) {
        // 保存数据至数据库
        worker.assetRepository.saveAssets(worker.assetsHavingCloudStateDecided);
        // The batch moves to the saved list before the clear, so the progress numerator keeps
        // counting it.
        worker.assetsHavingCloudStateSaved.addAll(worker.assetsHavingCloudStateDecided);
        worker.assetsHavingCloudStateDecided.clear();
      }
    }
  }

}
