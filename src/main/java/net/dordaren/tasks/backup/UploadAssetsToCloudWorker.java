/*
 * Uploads every asset whose cloud state is -1 to a cloud drive and marks each handled asset with
 * cloud state 1. runJob finishes with success at once when none are found. Otherwise it signs in
 * silently, and the success callback runs uploadBatch with the returned DriveClient before
 * finishing. uploadBatch resolves a folder for each asset, skips the upload when a child named by
 * the checksum already exists, and otherwise creates the file. recordUploadedAsset buffers marked
 * assets and saves them ten at a time, and uploadBatch flushes the remainder at the end.
 */
package net.dordaren.tasks.backup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.callback.ResultCallback;
import app.cloud.DriveCallback;
import httpcontent.FileContent;
import drive.DriveClient;
import app.analytics.ErrorReporter;
import drivemodel.DriveFile;
import results.DriveResult;
import app.util2.DriveFolders;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.exceptions.WorkInterruptedException;

// assets全量上传
public class UploadAssetsToCloudWorker extends AssetsSyncWorkerBase {

  /**
   * Pending buffer of assets marked with cloud state 1 but not yet saved to the repository.
   */
  public List<Asset> assetsFailedToBeUploadedToCloud = Collections.emptyList();
  /**
   * Assets already saved; together with the pending buffer it forms the progress numerator.
   */
  public List<Asset> assetsSuccessfullyUploadedToCloud = Collections.emptyList();

  @Override // AssetsSyncWorkerBase
  public final String getLogPrefix() {
    return "Upload Assets to Cloud - ";
  }

  @Override // AssetsSyncWorkerBase
  public final String getAnalyticsPrefix() {
    return "photos_upload_";
  }

  public UploadAssetsToCloudWorker(Context context, WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override
  public final void runJob() {
    // 云端状态为 -1 的照片
    List<Asset> assetsHavingDeviceStateDecidedAndCloudStateUnset = assetRepository.getAssetsByCloudState(-1);

    if (!assetsHavingDeviceStateDecidedAndCloudStateUnset.isEmpty()) {

      // 正式的处理逻辑：上传文件
      // 比较核心的处理：上传图片到指定名字的文件夹，上传成功后更新本地数据库的状态
      ResultCallback<DriveClient, DriveResult> callback = new ResultCallback<DriveClient, DriveResult>() {
        @Override
        public void onError(DriveResult res) {
          handleFailure(res);
        }

        @Override
        public void onSuccess(DriveClient driveClient) {
          UploadAssetsToCloudWorker worker = UploadAssetsToCloudWorker.this;
          try {
            // uploadBatch runs synchronously inside the sign-in callback, so success is reported
            // only after every asset has been handled and flushed.
            uploadBatch(worker, driveClient, assetsHavingDeviceStateDecidedAndCloudStateUnset);
            ErrorReporter.logEvent(getAnalyticsPrefix() + "finished_success");
            ErrorReporter.log(getLogPrefix() + "Finishing with success.");
            Data data = new Data.Builder().putBoolean("IS_FOREGROUND_NOTIFICATION_VISIBLE", worker.foregroundNotificationShown).build();
            worker.finishWork(ListenableWorker.Result.success(data));
          } catch (WorkInterruptedException e) {
            ErrorReporter.log(getLogPrefix() + e.getMessage());
          } catch (Throwable e) {
            // Any other error, including an IOException from an upload, goes to handleFailure;
            // batches saved earlier keep state 1.
            worker.handleFailure(e);
          }
        }
      };

      DriveCallback cb = new DriveCallback(this, callback);
      taskRunner.trySilentSignIn2(cb);
    } else {
      // No assets with cloud state -1, so success is reported without signing in.
      ErrorReporter.logEvent(getAnalyticsPrefix() + "finished_success");
      ErrorReporter.log(getLogPrefix() + "Finishing with success.");
      Data data = new Data.Builder().putBoolean("IS_FOREGROUND_NOTIFICATION_VISIBLE", foregroundNotificationShown).build();
      finishWork(ListenableWorker.Result.success(data));
    }
  }

  public static void uploadBatch(UploadAssetsToCloudWorker job, DriveClient driveClient, List<Asset> assets)
      throws IOException, WorkInterruptedException {

    // Only batches of six or more assets ask for the foreground notification.
    if (assets.size() > 5) {
      job.showForegroundNotification();
    }

    ErrorReporter.log(job.getLogPrefix() + "Uploading " + assets.size() + " assets.");

    Bundle bundle = new Bundle();
    bundle.putInt("count", assets.size());
    ErrorReporter.logEvent(bundle, "photos_upload_files_count");

    // Fresh mutable buffers for each run, since the initial empty lists cannot take additions.
    job.assetsFailedToBeUploadedToCloud = new ArrayList<>();
    job.assetsSuccessfullyUploadedToCloud = new ArrayList<>();

    for (int i = 0; i < assets.size(); i++) {

      // Checked before each asset, so a stop takes effect between uploads and the final flush does
      // not run.
      if (job.isStopped()) {
        throw new WorkInterruptedException("Job is stopped during uploading assets.");
      }

      Asset rawAsset = assets.get(i);

      // The folder is resolved for each asset from its type, year and month strings, so assets
      // from different months land in different folders.
      String folderId = job.resolveFolderId(driveClient, rawAsset.getType(), rawAsset.getYearString(), rawAsset.getMonthString());

      // 检查该 folder 下是否已存在该文件，避免重复上传
      boolean assetFileAlreadyInCloud = DriveFolders.hasChildNamed(driveClient, folderId, rawAsset.getChecksum());

      if (!assetFileAlreadyInCloud) {
        File assetFile = job.fileStorage.getAssetFile(rawAsset);

        if (assetFile.exists() && assetFile.canRead()) {
          Map<String, Object> extras = new LinkedHashMap<>();
          // Progress counts the asset about to be uploaded: the first of 8 assets reports 1 of 8.
          // Skipped assets do not update it.
          extras.put("ASSETS_ALREADY_UPLOADED", i + 1);
          extras.put("ASSETS_TO_BE_UPLOADED", assets.size());

          job.setProgressAsync(new Data.Builder().putAll(extras).build());

          // The checksum is used as the file name, and hasChildNamed looks up that name to detect
          // an earlier upload.
          String title = rawAsset.getChecksum();

          DriveFile metadata = new DriveFile();
          metadata.setName(title);
          metadata.setParents(Collections.singletonList(folderId));

          Map<String, String> properties = new HashMap<>();
          properties.put("app_file_type", "asset");
          properties.put("asset_type", "photo");
          metadata.setProperties(properties);

          // Blocking create call; an IOException here leaves uploadBatch and skips the final
          // flush.
          driveClient.new Files().create(metadata, new FileContent(assetFile, "image/*")).execute();

          // 更新asset在数据库中的状态 （成功）
          job.recordUploadedAsset(rawAsset.withCloudState(1), assets);

        } else {
          // An unreadable file is reported but not recorded, so this run leaves its stored cloud
          // state unchanged.
          ErrorReporter.log("Asset device state is - " + rawAsset.getDeviceState());
          ErrorReporter.report(new Exception("Asset file to be uploaded is not in private storage. Maybe root or wrongly imported backup file. Suspicious!"));
        }

      } else {
        // An existing cloud copy counts as uploaded, so the asset gets state 1 without the file
        // being sent again.
        job.recordUploadedAsset(rawAsset.withCloudState(1), assets);
        ErrorReporter.log(job.getLogPrefix() + "Asset file to be uploaded is already in cloud. Probably last upload job has failed.");
      }

    }

    // flush out all the decided asset states
    if (!job.assetsFailedToBeUploadedToCloud.isEmpty()) {
      // Flushes the fewer than ten assets left after the last full batch; 23 recorded assets are
      // saved as 10, then 10, then these 3.
      job.assetRepository.saveAssets(job.assetsFailedToBeUploadedToCloud);
      job.assetsSuccessfullyUploadedToCloud.addAll(job.assetsFailedToBeUploadedToCloud);
      job.assetsFailedToBeUploadedToCloud.clear();
    }
  }

  @SuppressLint("DefaultLocale")
  public final void recordUploadedAsset(Asset asset, List<Asset> allAssets) {
    assetsFailedToBeUploadedToCloud.add(asset);
    // Saves at every tenth pending asset. The logged share is (saved + pending) * 100 / total, so
    // 20 of 40 logs 50%.
    if (assetsFailedToBeUploadedToCloud.size() >= 10) {
      ErrorReporter.log(getLogPrefix() + "Upload asset success for " + String.format("%d%%", Math.round((assetsSuccessfullyUploadedToCloud.size() + assetsFailedToBeUploadedToCloud.size()) * 100.0f / allAssets.size())));
      if (!assetsFailedToBeUploadedToCloud.isEmpty()) {
        assetRepository.saveAssets(assetsFailedToBeUploadedToCloud);
        assetsSuccessfullyUploadedToCloud.addAll(assetsFailedToBeUploadedToCloud);
        assetsFailedToBeUploadedToCloud.clear();
      }
    }
  }

}
