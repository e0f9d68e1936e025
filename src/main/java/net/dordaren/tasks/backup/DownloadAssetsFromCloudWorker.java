/*
 * Worker that pulls asset files from Drive onto the device. runJob reads the assets to fetch from
 * the repository and succeeds at once when there are none; otherwise it signs in silently and,
 * with the Drive client, runs downloadAssets. Sign-in errors and download throws go to
 * handleFailure. downloadAssets finds each file by its checksum name in the asset's month folder,
 * streams it into local storage, and writes updated asset records back in batches of ten.
 */
package net.dordaren.tasks.backup;

import android.content.Context;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.cloud.DriveCallback;
import app.core2.DataRequests;
import app.sync.MediaType;
import app.util2.DriveFolders;

import drive.DriveClient;

import drivemodel.DriveFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.exceptions.WorkInterruptedException;

import results.DriveResult;

public class DownloadAssetsFromCloudWorker extends AssetsSyncWorkerBase {

    /**
     * completedAssets holds assets whose updated records are already written; downloadedAssets
     * holds downloaded ones waiting for the next batch write.
     */
    public List<Asset> completedAssets;
    public List<Asset> downloadedAssets;

    /**
     * Downloads each asset in list order and updates the repository in batches. It stops with
     * WorkInterruptedException when the work is stopped between files, and any IOException from
     * folder lookup, query or download ends the whole run. Batches written before that stay
     * written.
     */
    public static void downloadAssets(
            DownloadAssetsFromCloudWorker worker,
            DriveClient driveService, List<Asset> assetsToDownload
    ) throws IOException, WorkInterruptedException {

        DataRequests assetRepository = worker.assetRepository;

        // Six or more assets promote the job to a foreground notification before the loop starts.
        if (assetsToDownload.size() > 5) {
            worker.showForegroundNotification();
        }
        ErrorReporter
                .log("Download Assets from Cloud - Downloading " + assetsToDownload.size()
                        + " assets.");
        Bundle bundle = new Bundle();
        bundle.putInt("count", assetsToDownload.size());
        ErrorReporter.logEvent(bundle, "photos_download_files_count");
        // Fresh mutable lists replace the immutable empty ones set by the constructor and clear
        // any state from an earlier call.
        worker.downloadedAssets = new ArrayList<>();
        worker.completedAssets = new ArrayList<>();
        for (int i = 0; i < assetsToDownload.size(); i++) {
            // The check runs once per asset, before any Drive call, so a stop takes effect only
            // between files.
            if (worker.isStopped()) {
                throw new WorkInterruptedException("Job is stopped during downloading assets.");
            }
            Asset a = assetsToDownload.get(i);
            String yearString = a.getYearString();
            String monthString = a.getMonthString();
            String assetFileName = a.getChecksum();
            MediaType assetType = a.getType();
            String folderId = worker.resolveFolderId(driveService, assetType, yearString, monthString);
            // The Drive search matches a file whose parent is the month folder and whose name is
            // the asset's checksum.
            String query
                    = new StringBuilder().append('\'').append(folderId).append("' in parents and name = '").append(assetFileName).append('\'').toString();
            List<DriveFile> matchingFiles = DriveFolders.queryFiles(driveService, query);
            // Only the first match is used; other files with the same name are ignored.
            if (!matchingFiles.isEmpty()) {
                Map<String, Object> incrementProgressData = new LinkedHashMap<>();
                // Progress counts this asset before it is downloaded: the 3rd of 8 assets (i = 2)
                // reports 3 of 8.
                incrementProgressData.put("ASSETS_ALREADY_DOWNLOADED", i + 1);
                incrementProgressData.put("ASSETS_TO_BE_DOWNLOADED", assetsToDownload.size());
                Data data = new Data(incrementProgressData);
                Data.toByteArrayInternalV1(data);
                worker.setProgressAsync(data);
                DriveFile matchingFile = matchingFiles.get(0);
                File assetFile = worker.fileStorage.getAssetFile(a);
                File parent = assetFile.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // If the file already exists it is kept, and the FileOutputStream truncates it
                // before the download writes.
                assetFile.createNewFile();
                try {
                    String fileId = matchingFile.getId();
                    try (FileOutputStream out = new FileOutputStream(assetFile)) {
                        driveService.new Downloader().new Request(fileId).writeTo(out);
                    }
                } catch (IOException exc) {
                    // A failed download deletes the partial file and rethrows, so this asset's
                    // record is not updated and the error reaches handleFailure through runJob.
                    assetFile.delete();
                    throw exc;
                }
                // The updated asset is only queued here; the repository sees it at the next batch
                // write.
                Asset downloadedAsset = a.withDeviceState(1);
                worker.downloadedAssets.add(downloadedAsset);
                // Every ten downloads, the pending batch is written and moved to completedAssets,
                // so a later failure loses at most the unwritten batch.
                if (worker.downloadedAssets.size() >= 10) {
                    // The percentage covers pending plus written assets: 10 pending and 20 written
                    // out of 60 gives 50, logged as 50%.
                    int round = Math.round((worker.downloadedAssets.size() + worker.completedAssets.size()) * 100.0f / assetsToDownload.size());
                    ErrorReporter
                            .log("Download Assets from Cloud - Download asset success for " + String
                                    .format("%d%%", new Object[]{Integer.valueOf(round)}));
                    if (!worker.downloadedAssets.isEmpty()) {
                        assetRepository.updateAssets(worker.downloadedAssets);
                        worker.completedAssets.addAll(worker.downloadedAssets);
                        worker.downloadedAssets.clear();
                    }
                }
            } else {
                // A file missing from Drive is logged and reported but does not stop the loop;
                // that asset gets neither a progress nor a record update.
                ErrorReporter
                        .log("Asset cloud state is - " + a.getCloudState());
                ErrorReporter.report(new Exception(
                        "Asset file to be downloaded is not in cloud. Maybe cloud storage was cleaned by user. Suspicious!"));
            }
        }
        // Writes the final batch of fewer than ten.
        if (!worker.downloadedAssets.isEmpty()) {
            assetRepository.updateAssets(worker.downloadedAssets);
            worker.completedAssets.addAll(worker.downloadedAssets);
            worker.downloadedAssets.clear();
        }

    }

    public DownloadAssetsFromCloudWorker(Context context,
            WorkerParameters workerParams) {
        super(context, workerParams);
        // Immutable empty lists until downloadAssets installs mutable ones.
        this.completedAssets = Collections.emptyList();
        this.downloadedAssets = Collections.emptyList();
    }

    @Override
    public final void runJob() {
        List<Asset> assetsToDownload = this.assetRepository.getAssetItems();
        // Nothing to fetch: the job succeeds without signing in and still carries the foreground
        // flag in its output.
        if (assetsToDownload.isEmpty()) {
            Map<String, Object> finishingProgressData = new LinkedHashMap<>();
            ErrorReporter.logEvent(getAnalyticsPrefix() + "finished_success");
            ErrorReporter
                    .log(getLogPrefix() + "Finishing with success.");
            finishingProgressData.put("IS_FOREGROUND_NOTIFICATION_VISIBLE", this.foregroundNotificationShown);
            Data data2 = new Data(finishingProgressData);
            Data.toByteArrayInternalV1(data2);
            finishWork(new Result.Success(data2));
            return;
        }
        // Sign-in is asynchronous, so runJob returns here and the job finishes later from one of
        // the callbacks.
        this.taskRunner.trySilentSignIn2(
                new DriveCallback(this, new ResultCallback() {
                    @Override
                    public final void onSuccess(Object result) {
                        DriveClient driveService = (DriveClient) result;
                        try {
                            DownloadAssetsFromCloudWorker
                                    .downloadAssets(DownloadAssetsFromCloudWorker.this, driveService,
                                            assetsToDownload);
                            Map<String, Object> finishingProgressData = new LinkedHashMap<>();
                            // Counts every asset in the list, including any that were missing on
                            // Drive and skipped.
                            finishingProgressData.put("NUMBER_OF_DOWNLOADED_ASSETS", assetsToDownload.size());
                            ErrorReporter.logEvent(DownloadAssetsFromCloudWorker.this
                                    .getAnalyticsPrefix() + "finished_success");
                            ErrorReporter
                                    .log(DownloadAssetsFromCloudWorker.this
                                            .getLogPrefix() + "Finishing with success.");
                            finishingProgressData
                                    .put("IS_FOREGROUND_NOTIFICATION_VISIBLE", DownloadAssetsFromCloudWorker.this.foregroundNotificationShown);
                            Data data2 = new Data(finishingProgressData);
                            Data.toByteArrayInternalV1(data2);
                            DownloadAssetsFromCloudWorker.this.finishWork(new Result.Success(data2));
                        } catch (WorkInterruptedException e) {
                            ErrorReporter
                                    .log(DownloadAssetsFromCloudWorker.this
                                            .getLogPrefix() + e.getMessage());
                        } catch (Throwable throwable) {
                            DownloadAssetsFromCloudWorker.this.handleFailure(throwable);
                        }
                    }

                    @Override
                    public final void onError(Object error) {
                        DriveResult result = (DriveResult) error;
                        DownloadAssetsFromCloudWorker.this.handleFailure(result);
                    }
                }));
    }

    @Override
    public final String getAnalyticsPrefix() {
        return "photos_download_";
    }

    @Override
    public final String getLogPrefix() {
        return "Download Assets from Cloud - ";
    }
}
